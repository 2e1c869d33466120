/*
 * Glide target for a template sticker: when its bitmap has loaded, it is added to the canvas. The
 * template's URL and saved float values go with it, and it is sized against the text-sticker
 * frame's current width. It is tinted when the template gives a colour.
 */
package app.editor.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.main.all.DisplayActivity;
import com.ralvivik.TemplateStickerPojo;

import app.editor.decor.StickerAdapter;

public class StickerLoadTarget extends SimpleTarget<Bitmap> {

    public final DisplayActivity activity;
    public final TemplateStickerPojo stickerBean;

    public StickerLoadTarget(DisplayActivity activity, TemplateStickerPojo stickerBean) {
        this.activity = activity;
        this.stickerBean = stickerBean;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        StickerAdapter.addSticker(resource, stickerBean.getStickerUrl(), activity, stickerBean.getArrayOfFloat(), activity.textStickerFrame.getWidth(), -1);
        // -1 means no colour; otherwise the tint goes to StickerAdapter.currentSticker, read right
        // after addSticker.
        if (stickerBean.getStickerColor() != -1) {
            StickerAdapter.currentSticker.setColor(stickerBean.getStickerColor());
        }
    }
}
