/*
 * Sends a click to the activity's own back handling, so any onBackPressed override in the premium
 * screen applies here too.
 */
package app.ui;

import android.view.View;

import com.main.PremiumActivity;

public class PremiumBackClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumBackClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
