/*
 * Adds a new white text item to the activity's text sticker frame, sized and centred from the
 * frame's size at the moment run() executes. The view becomes the active text view and is handed
 * to the activity as touched.
 */
package app.editor.listeners;

import android.graphics.Color;
import android.view.View;

import com.main.all.DisplayActivity;

import app.shadow.RotatableTextView;
import app.shadow.TextInfo;

public class DelayedAddTextRunnable implements Runnable {

    public final DisplayActivity activity;
    public final String text;

    public DelayedAddTextRunnable(DisplayActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        float width = activity.textStickerFrame.getWidth();
        float height = activity.textStickerFrame.getHeight();
        RotatableTextView rotatableTextView = new RotatableTextView(activity);
        rotatableTextView.mainWidth = width;
        rotatableTextView.mainHeight = height;

        TextInfo textInfo = new TextInfo();
        textInfo.text = text;
        // Example: a 1000 by 800 frame gives textWidth 800 and textHeight 500, both taken from the
        // width, so x is 100 and y is 150.
        textInfo.textWidth = (int) (width * 0.8f);
        textInfo.textHeight = (int) (width * 0.5f);
        textInfo.x = (width - textInfo.textWidth) / 2;
        textInfo.y = (height - textInfo.textHeight) / 2;
        textInfo.color = Color.WHITE;
        rotatableTextView.setTextInfo(textInfo);
        rotatableTextView.setId(View.generateViewId());
        rotatableTextView.listener = activity;
        rotatableTextView.setFlippedShadowShader(true);

        activity.textStickerFrame.addView(rotatableTextView);
        activity.activeTextView = rotatableTextView;
        // The listener was set to the activity above, so this passes the new view to the
        // activity's onTouchDown.
        rotatableTextView.listener.onTouchDown(rotatableTextView);
    }
}
