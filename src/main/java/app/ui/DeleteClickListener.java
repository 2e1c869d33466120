/*
 * Deletes every file checked in the creations list's adapter, unticks select-all, reloads the
 * adapter's files and then goes back.
 */
package app.ui;

import android.view.View;

import com.main.MyArtCreationActivity;

import java.io.File;

import app.ui.adapter.CreationAdapter;

public class DeleteClickListener implements View.OnClickListener {

    public final MyArtCreationActivity activity;

    public DeleteClickListener(MyArtCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the list's adapter to be a CreationAdapter.
        CreationAdapter adapter = (CreationAdapter) activity.creationList.getAdapter();
        for (File file : adapter.checkedFiles) {
            file.delete();
        }
        activity.selectAllCheckBox.setChecked(false);
        adapter.loadFiles();
        activity.onBackPressed();
    }
}
