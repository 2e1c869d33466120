/*
 * Runnable that sets the shadowText view's alpha to the value given at construction when it runs.
 */
package app.shadow;

public class ImageAlphaRunnable implements Runnable {
   public final float alpha;
   public final RotatableTextView view;

   public ImageAlphaRunnable(RotatableTextView view, float alpha) {
      this.view = view;
      this.alpha = alpha;
   }

   @Override
   public void run() {
      this.view.shadowText.setAlpha(this.alpha);
   }
}
