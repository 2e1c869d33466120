/*
 * Leaves text editing by first clearing all borders in the activity, then passing
 * editingComponentsLayout to openClosedLayout; the clicked view is not used.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class CloseTextEditListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public CloseTextEditListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearAllBorders();
        activity.openClosedLayout(activity.editingComponentsLayout);
    }
}
