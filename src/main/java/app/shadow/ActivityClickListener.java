/*
 * Asks the DisplayActivity attached as the RotatableTextView's listener to show its text-edit
 * dialog on each click, and does nothing when no listener is attached.
 */
package app.shadow;

import android.view.View;

import com.main.all.DisplayActivity;

public class ActivityClickListener implements View.OnClickListener {
   public final RotatableTextView view;

   public ActivityClickListener(RotatableTextView view) {
      this.view = view;
   }

   @Override
   public void onClick(View clicked) {
      if (this.view.listener != null) {
         ((DisplayActivity) this.view.listener).showTextEditDialog();
      }

   }
}
