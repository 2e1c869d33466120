/*
 * Reuses CloseStickerListener's click handling unchanged, so cancelling the sticker panel acts
 * exactly like closing it.
 */
package app.editor.listeners;

import com.main.all.DisplayActivity;

public class CancelStickerListener extends CloseStickerListener {

    public CancelStickerListener(DisplayActivity activity) {
        super(activity);
    }
}
