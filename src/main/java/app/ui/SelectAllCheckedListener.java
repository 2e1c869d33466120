/*
 * Checks or unchecks every listed creation at once by rewriting the adapter's checked set and
 * redrawing all rows.
 */
package app.ui;

import android.widget.CompoundButton;

import com.main.MyArtCreationActivity;

import app.ui.adapter.CreationAdapter;

public class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final MyArtCreationActivity activity;

    public SelectAllCheckedListener(MyArtCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CreationAdapter adapter = (CreationAdapter) activity.creationList.getAdapter();
        // Clearing first means unchecking empties the set, and checking leaves exactly the listed
        // files, with no stale entries.
        adapter.checkedFiles.clear();
        if (isChecked) {
            adapter.checkedFiles.addAll(adapter.files);
        }
        adapter.notifyDataSetChanged();
    }
}
