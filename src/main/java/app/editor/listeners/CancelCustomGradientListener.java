/*
 * Click handler that switches the activity to gradientInclude through openClosedLayout.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class CancelCustomGradientListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public CancelCustomGradientListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openClosedLayout(activity.gradientInclude);
    }
}
