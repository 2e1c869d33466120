/*
 * Click handler that starts the activity's image picker, passing 1.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class StickerPicListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public StickerPicListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openImagePicker(1);
    }
}
