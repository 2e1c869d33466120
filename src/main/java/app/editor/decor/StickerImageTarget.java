package app.editor.decor;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class StickerImageTarget extends SimpleTarget<Bitmap> {
    public final StickerClickListener holder;

    public StickerImageTarget(StickerClickListener holder) {
        this.holder = holder;
    }

    @Override

    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        StickerAdapter adapter = holder.adapter;
        String bmpUrl = adapter.folder + "/" + holder.adapter.stickerNames.get(holder.position);
        StickerAdapter.addSticker(bitmap, bmpUrl, holder.adapter.context, null, 0, -1);
    }
}
