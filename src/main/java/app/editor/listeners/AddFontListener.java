/*
 * Click handler whose only step is asking the activity to request storage permissions.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class AddFontListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public AddFontListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestStoragePermissions();
    }
}
