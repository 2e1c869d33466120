/*
 * Sets pickingPattern, then opens the image picker with code 2. AddBgListener uses the same code,
 * so the flag is what marks this pick as a pattern.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class AddPatternListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public AddPatternListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickingPattern = true;
        activity.openImagePicker(2);
    }
}
