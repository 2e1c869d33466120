/*
 * Sets a six-stop vertical gradient on the shadow view's paint. It uses colorStart for the top two
 * stops, colorMiddle for the middle two and colorEnd for the bottom two, and redraws only if
 * invalidate is set.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class GradientSweepTask implements Runnable {

    public final RotatableTextView rotator;

    public final boolean invalidate;

    public GradientSweepTask(RotatableTextView rotatableTextView, boolean invalidate) {
        this.rotator = rotatableTextView;
        this.invalidate = invalidate;
    }

    @Override
    public void run() {
        // Six stops with null positions fall at 0, 0.2, 0.4, 0.6, 0.8 and 1 of the text size.
        // Their alphas are 0, 4, 48, 64, 96 and 153 of 255, and every color must be "#RRGGBB".
        Shader textShader = new LinearGradient(
                0, 0, 0, rotator.shadowText.getTextSize(),
                new int[]{
                        Color.parseColor(rotator.colorStart.replace("#", "#00")),
                        Color.parseColor(rotator.colorStart.replace("#", "#04")),
                        Color.parseColor(rotator.colorMiddle.replace("#", "#30")),
                        Color.parseColor(rotator.colorMiddle.replace("#", "#40")),
                        Color.parseColor(rotator.colorEnd.replace("#", "#60")),
                        Color.parseColor(rotator.colorEnd.replace("#", "#99"))
                },
                null, Shader.TileMode.CLAMP
        );

        rotator.shadowText.getPaint().setShader(textShader);
        if (invalidate) {
            rotator.shadowText.invalidate();
        }
    }
}
