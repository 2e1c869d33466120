/*
 * Closes the premium screen when clicked by finishing the activity it was built with, without
 * starting any purchase.
 */
package app.ui;

import android.view.View;

import com.main.PremiumActivity;

public class NotNowClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public NotNowClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
