/*
 * Handles a colours-panel close click by passing the activity's textEditLayout to
 * openClosedLayout; the clicked view is not used.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class CloseColorsListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public CloseColorsListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openClosedLayout(activity.textEditLayout);
    }
}
