/*
 * Handles a shadow-glow colour close click by passing the activity's shadowContentLayout to
 * openClosedLayout; the clicked view is not used.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class CloseShadowGlowColorListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public CloseShadowGlowColorListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openClosedLayout(activity.shadowContentLayout);
    }
}
