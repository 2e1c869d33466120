package app.shadow;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShadowTextView extends AppCompatTextView {
   public ShadowTextView(Context context) {
      super(context, (AttributeSet)null, 16842884);
      if (Build.VERSION.SDK_INT >= 27) {
         this.setAutoSizeTextTypeWithDefaults(1);
      } else {
         this.setAutoSizeTextTypeWithDefaults(1);
      }

      this.clearFocus();
      this.setFocusable(false);
      this.setFocusableInTouchMode(false);
   }
}
