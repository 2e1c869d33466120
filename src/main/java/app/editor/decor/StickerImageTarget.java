/*
 * Glide target that receives a sticker bitmap and adds it as a new sticker, with no saved matrix
 * and no width resource.
 */
package app.editor.decor;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class StickerImageTarget extends SimpleTarget<Bitmap> {
    public final StickerClickListener clickListener;

    public StickerImageTarget(StickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override

    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        StickerAdapter adapter = clickListener.adapter;
        // For example, folder "f" and name "a.png" give "f/a.png", stored as the sticker's bmpUrl
        // without the base path.
        String bmpUrl = adapter.folder + "/" + clickListener.adapter.stickerNames.get(clickListener.position);
        StickerAdapter.addSticker(bitmap, bmpUrl, clickListener.adapter.context, null, 0, -1);
    }
}
