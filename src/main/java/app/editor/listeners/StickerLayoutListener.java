/*
 * Opens the sticker panel on click and stores false under the new-sticker dot's preference key, so
 * the dot is cleared as well as hidden now.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;

import app.core.base.Prefs;

public class StickerLayoutListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public StickerLayoutListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Prefs.Companion.putBoolean("KEY_DOT_STICKER", false);
        // INVISIBLE keeps the indicator's space, so nearby views do not shift.
        activity.findViewById(R.id.ivNewStickerAvailable).setVisibility(View.INVISIBLE);
        activity.openClosedLayout(activity.stickerLayoutInclude);
    }
}
