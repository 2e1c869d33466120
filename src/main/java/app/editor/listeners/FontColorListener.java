/*
 * Applies each picked font colour: fills fontColorCard with it, calls the activity's
 * applyTextChanges, then sets it as the active text view's colour, whether or not the user made
 * the pick.
 */
package app.editor.listeners;

import com.main.all.DisplayActivity;
import com.skydoves.colorpickerview.listeners.ColorListener;

public class FontColorListener implements ColorListener {

    public final DisplayActivity activity;

    public FontColorListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color, boolean fromUser) {
        activity.fontColorCard.setCardBackgroundColor(color);
        activity.applyTextChanges();
        activity.activeTextView.setTextColor(color);
    }
}
