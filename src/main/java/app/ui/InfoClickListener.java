/*
 * Opens a dialog with the premium info title and message; its OK button has no listener, so the
 * button only closes the dialog.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.name.shadow.maker.free.R;

public class InfoClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one instance can serve every view.
     */
    public static final InfoClickListener INSTANCE = new InfoClickListener();

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(v.getContext())
                .setTitle(R.string.premium_info_title)
                .setMessage(R.string.premium_info)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
