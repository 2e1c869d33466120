/*
 * Selects the fifth colour palette slot: marks colorPaletteFrameFive through
 * selectedMultiColorPicker, then sets up the custom picker for colorPaletteCardFive with position
 * 5.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class ColorPaletteFiveListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public ColorPaletteFiveListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedMultiColorPicker(activity.colorPaletteFrameFive);
        activity.setupCustomColorPicker(activity.colorPaletteCardFive, 5);
    }
}
