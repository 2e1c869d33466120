/*
 * Runnable that installs a BitmapShader built from the view's shaderBitmap on the text paint,
 * repeating the bitmap in both directions. It redraws the text only when asked to.
 */
package app.shadow;

import android.graphics.BitmapShader;
import android.graphics.Shader;

public class ShaderRunnable implements Runnable {
   public final boolean invalidate;
   public final RotatableTextView view;

   public ShaderRunnable(RotatableTextView view, boolean invalidate) {
      this.view = view;
      this.invalidate = invalidate;
   }

   @Override
   public void run() {
      this.view.textView.getPaint().setShader(new BitmapShader(this.view.shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
      if (this.invalidate) {
         this.view.textView.invalidate();
      }

   }
}
