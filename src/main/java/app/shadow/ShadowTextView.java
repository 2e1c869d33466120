/*
 * TextView for shadow text that sizes its text uniformly with the default auto-size settings. It
 * is made non-focusable, in both normal and touch mode, when it is constructed.
 */
package app.shadow;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.widget.AppCompatTextView;

public class ShadowTextView extends AppCompatTextView {
   public ShadowTextView(Context context) {
      super(context, null, android.R.attr.textViewStyle);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
         this.setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM);
      } else {
         this.setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM);
      }

      this.clearFocus();
      this.setFocusable(false);
      this.setFocusableInTouchMode(false);
   }
}
