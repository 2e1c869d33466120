/*
 * Click handler that toggles the active text sticker's mirrored copy on the shared shadowVisible
 * flag and swaps which option rows the panel shows.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;

public class ShadowSwitchListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public ShadowSwitchListener(DisplayActivity activity) {
        this.activity = activity;
    }

    // the mirrored shadow on or off: on shows its opacity and gap, off shows the glow and neon of the text
    @Override
    public void onClick(View v) {
        // The flag lives on the activity, so every reader of shadowVisible sees the new state;
        // each click flips it once.
        activity.shadowVisible = !activity.shadowVisible;
        if (activity.shadowVisible) {
            // Shows the flipped copy; disableShadow makes it INVISIBLE, so its half of the sticker
            // keeps its space.
            activity.activeTextView.enableShadow();
        } else {
            activity.activeTextView.disableShadow();
        }
        // on and off are always opposite, so the two groups of rows never show together.
        int on = activity.shadowVisible ? View.VISIBLE : View.GONE;
        int off = activity.shadowVisible ? View.GONE : View.VISIBLE;
        activity.opacityLayout.setVisibility(on);
        activity.shadowGapLayout.setVisibility(on);
        activity.bgOpacityLayout.setVisibility(off);
        activity.neonShadowLayout.setVisibility(off);
        activity.glowEnableLayout.setVisibility(off);
        activity.shadowSwitch.setImageResource(activity.shadowVisible ? R.drawable.ic_shadow_on : R.drawable.ic_shadow_off);
    }
}
