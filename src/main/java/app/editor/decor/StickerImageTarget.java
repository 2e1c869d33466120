package app.editor.decor;

import android.graphics.Bitmap;

public class StickerImageTarget extends n.m.a.x.i.f {
    public final StickerClickListener holder;

    public StickerImageTarget(StickerClickListener holder) {
        this.holder = holder;
    }

    @Override

    public void onResourceReady(Object resource, n.m.a.x.j.c transition) {
        Bitmap bitmap = (Bitmap) resource;
        StickerAdapter adapter = holder.adapter;
        String bmpUrl = adapter.folder + "/" + holder.adapter.stickerNames.get(holder.position);
        StickerAdapter.addSticker(bitmap, bmpUrl, holder.adapter.context, null, 0, -1);
    }
}
