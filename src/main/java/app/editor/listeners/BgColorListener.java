/*
 * Colour picker callback that clears the background image and fills the view with the chosen
 * colour, whether or not the change came from the user.
 */
package app.editor.listeners;

import com.main.all.DisplayActivity;
import com.skydoves.colorpickerview.listeners.ColorListener;

public class BgColorListener implements ColorListener {

    public final DisplayActivity activity;

    public BgColorListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color, boolean fromUser) {
        activity.bgImage.setImageDrawable(null);
        activity.bgImage.setBackgroundColor(color);
    }
}
