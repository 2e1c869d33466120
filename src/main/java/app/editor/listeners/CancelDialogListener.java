/*
 * Stateless dialog button handler that cancels the dialog, so its shared INSTANCE can be reused.
 */
package app.editor.listeners;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
