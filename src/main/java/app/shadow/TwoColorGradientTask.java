/*
 * Sets a two-color vertical gradient, from colorStart at the top to colorEnd at one text size
 * down, on the rotator's textView paint. The textView redraws only if invalidate is set.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class TwoColorGradientTask implements Runnable {

    public final RotatableTextView rotator;

    public final boolean invalidate;

    public TwoColorGradientTask(RotatableTextView rotatableTextView, boolean invalidate) {
        this.rotator = rotatableTextView;
        this.invalidate = invalidate;
    }

    @Override
    public void run() {
        // The two-color constructor fixes the stops at 0 and 1. An unparseable color makes
        // parseColor throw IllegalArgumentException before the paint changes.
        Shader textShader = new LinearGradient(
                0,
                0,
                0,
                rotator.textView.getTextSize(),
                Color.parseColor(rotator.colorStart),
                Color.parseColor(rotator.colorEnd),
                Shader.TileMode.CLAMP
        );

        rotator.textView.getPaint().setShader(textShader);
        if (invalidate) {
            rotator.textView.invalidate();
        }

    }
}
