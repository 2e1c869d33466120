/*
 * Sets a vertical alpha gradient, one text size tall, on the shadow view's paint. The first three
 * stops use the rotator's colorStart and the last two use colorEnd, and the view redraws only if
 * invalidate is set.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class GradientFadeInTask implements Runnable {

    public final RotatableTextView rotator;

    public final boolean invalidate;

    public GradientFadeInTask(RotatableTextView rotatableTextView, boolean invalidate) {
        this.rotator = rotatableTextView;
        this.invalidate = invalidate;
    }

    @Override
    public void run() {
        // Each color must be a "#RRGGBB" string, since the replace turns it into "#AARRGGBB". A
        // color that already has alpha gets ten hex digits, and parseColor then throws
        // IllegalArgumentException. Alphas are 0, 3, 32, 64 and 144 of 255, placed evenly down the
        // text height.
        Shader textShader = new LinearGradient(
                0, 0, 0, rotator.shadowText.getTextSize(),
                new int[]{
                        Color.parseColor(rotator.colorStart.replace("#", "#00")),
                        Color.parseColor(rotator.colorStart.replace("#", "#03")),
                        Color.parseColor(rotator.colorStart.replace("#", "#20")),
                        Color.parseColor(rotator.colorEnd.replace("#", "#40")),
                        Color.parseColor(rotator.colorEnd.replace("#", "#90"))
                },
                null, Shader.TileMode.CLAMP
        );

        rotator.shadowText.getPaint().setShader(textShader);
        // invalidate() must be called on the UI thread, so run this there when the flag is set.
        if (invalidate) {
            rotator.shadowText.invalidate();
        }
    }
}
