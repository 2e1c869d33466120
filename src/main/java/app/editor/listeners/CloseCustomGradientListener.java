/*
 * Handles a custom-gradient close click by passing the activity's gradientInclude to
 * openClosedLayout, without saving anything to the recent gradients.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class CloseCustomGradientListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public CloseCustomGradientListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openClosedLayout(activity.gradientInclude);
    }
}
