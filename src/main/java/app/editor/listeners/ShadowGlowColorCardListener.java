/*
 * Opens the shadow glow colour picker on click. Each colour picked is stored as the activity's
 * shadow colour and painted on both glow cards. It is then applied to the active text sticker's
 * shadow, which keeps the real text's current radius and offsets. Before the picker's layout
 * opens, the brightness slider is set to position 1 and attached.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;
import com.skydoves.colorpickerview.listeners.ColorListener;

import app.shadow.ShadowTextView;

public class ShadowGlowColorCardListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public ShadowGlowColorCardListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The colour listener is replaced on every click, so only the latest one is active.
        activity.shadowGlowColorPicker.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                activity.shadowColor = color;
                activity.shadowGlowCard.setCardBackgroundColor(color);
                activity.shadowGlowColorCard.setCardBackgroundColor(color);
                ShadowTextView realText = activity.activeTextView.getRealtext();
                // Radius, dx and dy are read back from the real text so only the colour changes.
                activity.activeTextView.setShadow(realText.getShadowRadius(), realText.getShadowDx(), realText.getShadowDy(), color);
            }
        });
        activity.shadowGlowBrightnessSlide.setSelectorPosition(1);
        activity.shadowGlowColorPicker.attachBrightnessSlider(activity.shadowGlowBrightnessSlide);
        activity.shadowGlowColorPicker.setLifecycleOwner(activity);
        activity.openClosedLayout(activity.shadowGlowColorLayout);
    }
}
