package app.shadow;

import android.graphics.BitmapShader;
import android.graphics.Shader;

public class ShaderRunnable implements Runnable {
   public final boolean invalidate;
   public final RotatableTextView shadowView;

   public ShaderRunnable(RotatableTextView shadowView, boolean invalidate) {
      this.shadowView = shadowView;
      this.invalidate = invalidate;
   }

   @Override
   public void run() {
      this.shadowView.textView.getPaint().setShader(new BitmapShader(this.shadowView.shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
      if (this.invalidate) {
         this.shadowView.textView.invalidate();
      }

   }
}
