/*
 * Selects the third colour palette slot: marks colorPaletteFrameThree through
 * selectedMultiColorPicker, then sets up the custom picker for colorPaletteCardThree with position
 * 3.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class ColorPaletteThreeListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public ColorPaletteThreeListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedMultiColorPicker(activity.colorPaletteFrameThree);
        activity.setupCustomColorPicker(activity.colorPaletteCardThree, 3);
    }
}
