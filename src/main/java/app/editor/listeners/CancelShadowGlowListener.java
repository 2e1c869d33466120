/*
 * Handles a shadow-glow cancel click by passing the activity's shadowContentLayout to
 * openClosedLayout; the clicked view is not used.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class CancelShadowGlowListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public CancelShadowGlowListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openClosedLayout(activity.shadowContentLayout);
    }
}
