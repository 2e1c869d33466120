/*
 * Handles a font-panel done click by passing the activity's textEditLayout to openClosedLayout;
 * the clicked view is not used.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class DoneFontListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public DoneFontListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openClosedLayout(activity.textEditLayout);
    }
}
