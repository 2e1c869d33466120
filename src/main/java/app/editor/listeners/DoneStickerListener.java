/*
 * Reuses CloseStickerListener's click handling unchanged, so confirming a sticker acts exactly
 * like closing the panel.
 */
package app.editor.listeners;

import com.main.all.DisplayActivity;

public class DoneStickerListener extends CloseStickerListener {

    public DoneStickerListener(DisplayActivity activity) {
        super(activity);
    }
}
