/*
 * Reuses CloseCustomStickerColorListener's click handling unchanged, so confirming a sticker
 * colour acts exactly like closing the panel.
 */
package app.editor.listeners;

import com.main.all.DisplayActivity;

public class DoneStickerColorListener extends CloseCustomStickerColorListener {

    public DoneStickerColorListener(DisplayActivity activity) {
        super(activity);
    }
}
