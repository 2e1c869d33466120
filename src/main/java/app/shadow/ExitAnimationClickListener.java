/*
 * Plays the view's shared animation on its text, shadow text and border layout on each click, and
 * hides the border. An AnimationEndListener removes the view when the animation ends.
 */
package app.shadow;

import android.view.View;
import android.view.ViewGroup;

public class ExitAnimationClickListener implements View.OnClickListener {
   public final RotatableTextView view;

   public ExitAnimationClickListener(RotatableTextView view) {
      this.view = view;
   }

   @Override
   public void onClick(View clicked) {
      // The parent is read here, before removal, because the end listener needs it to remove the
      // view.
      ViewGroup parent = (ViewGroup)this.view.getParent();
      this.view.animation.setAnimationListener(new AnimationEndListener(this, parent));
      this.view.textView.startAnimation(this.view.animation);
      this.view.shadowText.startAnimation(this.view.animation);
      this.view.borderLayout.startAnimation(this.view.animation);
      this.view.setBorderVisibility(false);
   }
}
