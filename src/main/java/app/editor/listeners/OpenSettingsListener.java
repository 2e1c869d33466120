/*
 * Handles a dialog button by cancelling the dialog and opening this app's details screen in system
 * settings, built from the activity's package name.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.main.all.DisplayActivity;

public class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final DisplayActivity activity;

    public OpenSettingsListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // Request code 101 is passed back to the activity's onActivityResult when the user returns
        // from settings.
        activity.startActivityForResult(intent, 101);
    }
}
