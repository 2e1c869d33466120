/*
 * Opens the sticker colour panel and passes colours picked there to a sticker. A click registers
 * this object as the picker's colour listener, resets and links the brightness slider, then shows
 * stickerColorLayout; later picks arrive in onColorSelected.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;
import com.skydoves.colorpickerview.listeners.ColorListener;

import app.editor.decor.StickerAdapter;
import app.editor.sticker.StickerView;

public class ChangeStickerColorListener implements View.OnClickListener, ColorListener {

    public final DisplayActivity activity;

    public ChangeStickerColorListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set on every click, replacing any colour listener the picker held before.
        activity.stickerColorPicker.setColorListener(this);
        activity.stickerBrightnessSlide.setSelectorPosition(1);
        activity.stickerColorPicker.attachBrightnessSlider(activity.stickerBrightnessSlide);
        activity.stickerColorPicker.setLifecycleOwner(activity);
        activity.openClosedLayout(activity.stickerColorLayout);
    }

    /** Tints the sticker being edited: a gallery picture if one is selected, else the last sticker picked. */
    @Override
    public void onColorSelected(int color, boolean fromUser) {
        StickerView sticker = activity.selectedSticker != null && activity.selectedSticker.getEditMode()
                ? activity.selectedSticker : StickerAdapter.currentSticker;
        // Colours the picker reports without a user touch are ignored, and nothing happens when
        // neither sticker reference is set.
        if (fromUser && sticker != null) {
            sticker.setColor(color);
        }
    }
}
