/*
 * Runs when the exit animation started by ExitAnimationClickListener finishes: it removes the text
 * view from the parent captured at click time and, if a listener is attached, has the
 * DisplayActivity reopen its editing-components layout. Repeat and start events are ignored.
 */
package app.shadow;

import android.view.ViewGroup;
import android.view.animation.Animation;

import com.main.all.DisplayActivity;

public class AnimationEndListener implements Animation.AnimationListener {
   public final ExitAnimationClickListener owner;
   public final ViewGroup parent;

   public AnimationEndListener(ExitAnimationClickListener owner, ViewGroup parent) {
      this.owner = owner;
      this.parent = parent;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      this.parent.removeView(this.owner.view);
      if (this.owner.view.listener != null) {
         DisplayActivity activity = (DisplayActivity) this.owner.view.listener;
         activity.openClosedLayout(activity.editingComponentsLayout);
      }

   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
