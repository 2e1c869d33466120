/*
 * Paints the shadow view's text with a tiled bitmap that fades in from the top. A vertical alpha
 * gradient, one text size tall, masks a repeating BitmapShader of the rotator's shaderBitmap, and
 * the combined shader goes on the shadow view's paint. When invalidate is false, the view is not
 * asked to redraw.
 */
package app.shadow;

import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;

public class GradientBitmapComposeTask implements Runnable {

    public final RotatableTextView rotator;

    public final boolean invalidate;

    public GradientBitmapComposeTask(RotatableTextView rotatableTextView, boolean invalidate) {
        this.rotator = rotatableTextView;
        this.invalidate = invalidate;
    }

    @Override
    public void run() {
        // Inserting an alpha byte after '#' turns "#000000" into black at alpha 0x00, 0x03, 0x20,
        // 0x40 and 0x90 (0, 3, 32, 64 and 144 of 255). With null positions these stops fall evenly
        // at 0, 0.25, 0.5, 0.75 and 1 of the text size, and CLAMP holds the last one below that.
        Shader textShader = new LinearGradient(
                0, 0, 0, rotator.shadowText.getTextSize(),
                new int[]{
                        Color.parseColor("#000000".replace("#", "#00")),
                        Color.parseColor("#000000".replace("#", "#03")),
                        Color.parseColor("#000000".replace("#", "#20")),
                        Color.parseColor("#000000".replace("#", "#40")),
                        Color.parseColor("#000000".replace("#", "#90"))
                },
                null, Shader.TileMode.CLAMP
        );

        Shader[] shaders = new Shader[] {
                new BitmapShader(rotator.shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT),
                textShader
        };

        // the gradient's alpha masks the tiled bitmap
        ComposeShader shader = new ComposeShader(shaders[0], shaders[1], PorterDuff.Mode.DST_IN);

        // A shader on the paint overrides the paint's plain text color until it is replaced.
        rotator.shadowText.getPaint().setShader(shader);
        if (invalidate) {
            rotator.shadowText.invalidate();
        }
    }
}
