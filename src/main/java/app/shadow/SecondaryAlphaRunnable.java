/*
 * Runnable that sets the shadowText view's alpha to the value given at construction when it runs.
 */
package app.shadow;

public class SecondaryAlphaRunnable implements Runnable {
   public final float alpha;
   public final RotatableTextView view;

   public SecondaryAlphaRunnable(RotatableTextView view, float alpha) {
      this.view = view;
      this.alpha = alpha;
   }

   @Override
   public void run() {
      this.view.shadowText.setAlpha(this.alpha);
   }
}
