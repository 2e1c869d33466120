/*
 * Ends all in-place editing before returning to the main components layout. It clears borders,
 * turns off edit mode on both the adapter's current sticker and the activity's selected sticker,
 * then opens editingComponentsLayout.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

import app.editor.decor.StickerAdapter;

public class MainSaveListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public MainSaveListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearAllBorders();
        // Either sticker reference may be null, so each one is checked on its own.
        if (StickerAdapter.currentSticker != null) {
            StickerAdapter.currentSticker.setInEdit(false);
        }
        if (activity.selectedSticker != null) {
            activity.selectedSticker.setInEdit(false);
        }
        activity.openClosedLayout(activity.editingComponentsLayout);
    }
}
