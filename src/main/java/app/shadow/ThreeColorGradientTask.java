/*
 * Sets a three-color vertical gradient, from colorStart at the top through colorMiddle to colorEnd
 * at one text size down, on the rotator's textView paint. The textView redraws only if invalidate
 * is set.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class ThreeColorGradientTask implements Runnable {

    public final RotatableTextView rotator;

    public final boolean invalidate;

    public ThreeColorGradientTask(RotatableTextView rotatableTextView, boolean invalidate) {
        this.rotator = rotatableTextView;
        this.invalidate = invalidate;
    }

    @Override
    public void run() {
        // The colors go to parseColor unchanged, so any form it accepts works, including
        // "#AARRGGBB". With null positions the stops sit at 0, 0.5 and 1, and CLAMP holds colorEnd
        // below the text size.
        Shader textShader = new LinearGradient(
                0,
                0,
                0,
                rotator.textView.getTextSize(),
                new int[] {
                        Color.parseColor(rotator.colorStart),
                        Color.parseColor(rotator.colorMiddle),
                        Color.parseColor(rotator.colorEnd)
                },
                null,
                Shader.TileMode.CLAMP
        );

        rotator.textView.getPaint().setShader(textShader);
        if (invalidate) {
            rotator.textView.invalidate();
        }

    }
}
