/*
 * Click handler that sends a back button tap to the activity's onBackPressed, as the system back
 * key does.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class BackListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public BackListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
