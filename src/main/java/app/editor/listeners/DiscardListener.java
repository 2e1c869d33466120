/*
 * Handles a dialog's discard choice by dismissing the dialog and then finishing the activity; the
 * pressed button index is ignored.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.main.all.DisplayActivity;

public class DiscardListener implements DialogInterface.OnClickListener {

    public final DisplayActivity activity;

    public DiscardListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
