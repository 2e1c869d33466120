/*
 * Connects one gallery sticker's touch actions to the editor. Delete drops it from the shared
 * addedViews list and from the frame. Edit clears the marks on other stickers and makes this one
 * the selected sticker in edit mode. Top moves it to the end of the list.
 */
package app.editor.listeners;

import com.main.all.DisplayActivity;

import app.editor.decor.StickerAdapter;
import app.editor.sticker.EditableSticker;
import app.editor.sticker.StickerView;

public class StickerOperationListener implements StickerView.OperationListener {

    public final DisplayActivity activity;
    public final EditableSticker sticker;

    public StickerOperationListener(DisplayActivity activity, EditableSticker sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDeleteClick() {
        DisplayActivity.addedViews.remove(sticker);
        activity.textStickerFrame.removeView(sticker);
        activity.updateColorButtonVisibility();
    }

    @Override
    public void onEdit(StickerView view) {
        // Edit marks are cleared on the adapter's current sticker and on the previous selection
        // before this sticker takes them, so only it shows its marks.
        activity.clearAllBorders();
        if (StickerAdapter.currentSticker != null) {
            StickerAdapter.currentSticker.setInEdit(false);
        }
        if (activity.selectedSticker != null) {
            activity.selectedSticker.setInEdit(false);
        }
        activity.selectedSticker = sticker;
        sticker.setInEdit(true);
        sticker.bringToFront();
        activity.updateColorButtonVisibility();
    }

    @Override
    public void onTop(StickerView view) {
        // Remove then add moves the sticker to the end; StickerView calls this after bringToFront,
        // so the list order follows the drawing order.
        DisplayActivity.addedViews.remove(sticker);
        DisplayActivity.addedViews.add(sticker);
    }
}
