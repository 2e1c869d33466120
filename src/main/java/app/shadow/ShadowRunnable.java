/*
 * Runnable that applies a shadow layer with the stored radius, offsets and color to the view's
 * text, then invalidates it so the shadow is drawn.
 */
package app.shadow;

public class ShadowRunnable implements Runnable {
   public final float dx;
   public final float dy;
   public final float radius;
   public final int color;
   public final RotatableTextView view;

   public ShadowRunnable(RotatableTextView view, float radius, float dx, float dy, int color) {
      this.view = view;
      this.radius = radius;
      this.dx = dx;
      this.dy = dy;
      this.color = color;
   }

   @Override
   public void run() {
      this.view.textView.setShadowLayer(this.radius, this.dx, this.dy, this.color);
      this.view.textView.invalidate();
   }
}
