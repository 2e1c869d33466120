/*
 * Hides the soft keyboard when a dialog is cancelled, using the token of the dialog window's decor
 * view.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.main.all.DisplayActivity;

public class TextDialogCancelListener implements DialogInterface.OnCancelListener {

    public final DisplayActivity activity;

    public TextDialogCancelListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The cast requires the DialogInterface to be a Dialog; flags 0 sets no hide condition.
        imm.hideSoftInputFromWindow(((Dialog) dialog).getWindow().getDecorView().getWindowToken(), 0);
    }
}
