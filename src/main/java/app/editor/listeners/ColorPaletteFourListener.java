/*
 * Selects the fourth colour palette slot: marks colorPaletteFrameFour through
 * selectedMultiColorPicker, then sets up the custom picker for colorPaletteCardFour with position
 * 4.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class ColorPaletteFourListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public ColorPaletteFourListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedMultiColorPicker(activity.colorPaletteFrameFour);
        activity.setupCustomColorPicker(activity.colorPaletteCardFour, 4);
    }
}
