/*
 * Selects the first colour palette slot: marks colorPaletteFrameOne through
 * selectedMultiColorPicker, then sets up the custom picker for colorPaletteCardOne with position
 * 1.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class ColorPaletteOneListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public ColorPaletteOneListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedMultiColorPicker(activity.colorPaletteFrameOne);
        activity.setupCustomColorPicker(activity.colorPaletteCardOne, 1);
    }
}
