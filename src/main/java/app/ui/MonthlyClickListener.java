/*
 * Starts the monthly subscription purchase through the activity's billing processor, using the
 * product id the activity holds.
 */
package app.ui;

import android.view.View;

import com.main.PremiumActivity;

public class MonthlyClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public MonthlyClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before billing is ready are dropped silently, not queued.
        if (activity.billingInitialized) {
            activity.billingProcessor.subscribe(activity, activity.monthlyProductId);
        }
    }
}
