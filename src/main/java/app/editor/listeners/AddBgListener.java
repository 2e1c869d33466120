/*
 * Clears pickingPattern, then opens the image picker. AddPatternListener uses the same code 2, so
 * only this flag tells the two picks apart.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class AddBgListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public AddBgListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickingPattern = false;
        activity.openImagePicker(2);
    }
}
