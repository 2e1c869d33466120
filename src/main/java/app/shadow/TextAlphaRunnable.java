/*
 * Runnable that sets the alpha of the view's main textView, not its shadowText, when it runs.
 */
package app.shadow;

public class TextAlphaRunnable implements Runnable {
   public final RotatableTextView view;
   public final float alpha;

   public TextAlphaRunnable(RotatableTextView view, float alpha) {
      this.view = view;
      this.alpha = alpha;
   }

   @Override
   public void run() {
      this.view.textView.setAlpha(this.alpha);
   }
}
