/*
 * Selects the second colour palette slot: marks colorPaletteFrameTwo through
 * selectedMultiColorPicker, then sets up the custom picker for colorPaletteCardTwo with position
 * 2.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class ColorPaletteTwoListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public ColorPaletteTwoListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedMultiColorPicker(activity.colorPaletteFrameTwo);
        activity.setupCustomColorPicker(activity.colorPaletteCardTwo, 2);
    }
}
