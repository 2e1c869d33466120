/*
 * Handles a 3D-panel close click by passing the activity's textEditLayout to openClosedLayout; the
 * clicked view is not used.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class Close3DListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public Close3DListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openClosedLayout(activity.textEditLayout);
    }
}
