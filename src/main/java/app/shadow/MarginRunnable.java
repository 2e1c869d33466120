/*
 * Runnable that, when run, sets the top margin of shadowText; the cast requires shadowText to
 * carry LinearLayout.LayoutParams.
 */
package app.shadow;

import android.widget.LinearLayout;

public class MarginRunnable implements Runnable {
   public final int topMargin;
   public final RotatableTextView view;

   public MarginRunnable(RotatableTextView view, int topMargin) {
      this.view = view;
      this.topMargin = topMargin;
   }

   @Override
   public void run() {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.view.shadowText.getLayoutParams();
      layoutParams.topMargin = this.topMargin;
      // Setting the parameters again makes the layout apply the changed margin.
      this.view.shadowText.setLayoutParams(layoutParams);
   }
}
