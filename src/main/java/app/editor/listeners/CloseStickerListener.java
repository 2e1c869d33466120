/*
 * Handles a sticker-panel close click by passing the activity's editingComponentsLayout to
 * openClosedLayout; the cancel and done sticker listeners inherit it.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class CloseStickerListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public CloseStickerListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openClosedLayout(activity.editingComponentsLayout);
    }
}
