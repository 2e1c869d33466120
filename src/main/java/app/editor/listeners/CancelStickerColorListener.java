/*
 * Reuses CloseCustomStickerColorListener's click handling unchanged, so cancelling the sticker
 * colour panel acts exactly like closing it.
 */
package app.editor.listeners;

import com.main.all.DisplayActivity;

public class CancelStickerColorListener extends CloseCustomStickerColorListener {

    public CancelStickerColorListener(DisplayActivity activity) {
        super(activity);
    }
}
