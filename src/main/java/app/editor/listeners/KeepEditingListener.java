/*
 * Handles a dialog's keep-editing choice by only dismissing the dialog, so the activity stays open
 * with its edits; the button index is ignored.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.main.all.DisplayActivity;

public class KeepEditingListener implements DialogInterface.OnClickListener {

    public final DisplayActivity activity;

    public KeepEditingListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
