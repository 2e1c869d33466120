/*
 * Cancels the dialog it was built with when clicked, which also runs any cancel listener set on
 * that dialog; the clicked view is not used.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.main.all.DisplayActivity;

public class CancelTextDialogListener implements View.OnClickListener {

    public final DisplayActivity activity;
    public final Dialog dialog;

    public CancelTextDialogListener(DisplayActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
