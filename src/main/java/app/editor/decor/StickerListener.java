/*
 * Per-sticker callbacks from StickerView for taking edit focus, deleting and bringing to top.
 * onEdit moves StickerAdapter.currentSticker to the touched sticker and updates the activity's
 * panels. onDeleteClick removes the sticker from both DisplayActivity.stickerViews and
 * textStickerFrame, and onTop moves it to the end of stickerViews.
 */
package app.editor.decor;

import android.content.Context;
import android.view.View;

import com.main.all.DisplayActivity;

import app.editor.sticker.StickerView;

public final class StickerListener implements StickerView.OperationListener {
    public final Context context;
    public final StickerView sticker;

    public StickerListener(StickerView sticker, Context ctx) {
        this.sticker = sticker;
        this.context = ctx;
    }

    @Override
    public void onEdit(StickerView sticker) {
        // addSticker sets currentSticker right after attaching this listener, so it is non-null
        // here.
        StickerAdapter.currentSticker.setInEdit(false);
        StickerAdapter.currentSticker = sticker;
        StickerAdapter.currentSticker.setInEdit(true);
        // bringToFront moves the view to the top of textStickerFrame's children so it draws above
        // the others.
        StickerAdapter.currentSticker.bringToFront();
        // The color button is shown only while the frame has children.
        if (((DisplayActivity) this.context).textStickerFrame.getChildCount() == 0) {
            ((DisplayActivity) this.context).changeStickerColorButton.setVisibility(View.GONE);
        } else {
            ((DisplayActivity) this.context).changeStickerColorButton.setVisibility(View.VISIBLE);
        }
        DisplayActivity ctx = (DisplayActivity) this.context;
        // Clears all borders and takes the activity's selected sticker out of edit mode, leaving
        // this sticker as the one in edit.
        ctx.clearAllBorders();
        StickerView selected = ctx.selectedSticker;
        if (selected != null) selected.setInEdit(false);
        // Switches to the sticker panel unless it is already visible.
        if (((DisplayActivity) this.context).stickerLayoutInclude.getVisibility() != View.VISIBLE) {
            ((DisplayActivity) this.context).openClosedLayout(((DisplayActivity) this.context).stickerLayoutInclude);
        }
        // If the text editing layout is open, switches to editingComponentsLayout instead.
        if (((DisplayActivity) this.context).textEditLayout.getVisibility() == View.VISIBLE) {
            ((DisplayActivity) this.context).openClosedLayout(((DisplayActivity) this.context).editingComponentsLayout);
        }
    }

    @Override
    public void onDeleteClick() {
        // Removes the sticker from both the list and the frame so the two stay in step.
        DisplayActivity.stickerViews.remove(sticker);
        ((DisplayActivity) this.context).textStickerFrame.removeView(sticker);
    }

    @Override
    public void onTop(StickerView sticker) {
        int index = DisplayActivity.stickerViews.indexOf(sticker);
        // Already last, so nothing changes.
        if (index == DisplayActivity.stickerViews.size() - 1) {
            return;
        }
        // Move the sticker to the end of the list
        StickerView temp = (StickerView) DisplayActivity.stickerViews.remove(index);
        // Adding at size() appends, e.g. [A,B,C] with A brought up gives [B,C,A]; only the list
        // changes here, not the frame's child order.
        DisplayActivity.stickerViews.add(DisplayActivity.stickerViews.size(), temp);
    }
}
