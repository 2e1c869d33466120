/*
 * Handles a tap on a sticker thumbnail. It highlights the row and loads the full bitmap with Glide
 * into StickerImageTarget, which adds the sticker to the canvas. It also clears the activity's
 * borders and takes its selected sticker out of edit mode.
 */
package app.editor.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.main.all.DisplayActivity;

import app.editor.sticker.StickerView;

public class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final int position;

    public StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override

    public void onClick(View v) {
        // The index is static, so notifyDataSetChanged highlights this row and clears all the
        // others.
        StickerAdapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        RequestBuilder<Bitmap> requestBuilder = Glide.with(adapter.context).asBitmap();

        String assetsPath = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE).getString("KEY_AS", "");
        // The sticker is added only when Glide delivers the bitmap to StickerImageTarget.
        requestBuilder.load(assetsPath + "sticker/" + adapter.folder + "/" + adapter.stickerNames.get(position)).into(new StickerImageTarget(this));
        DisplayActivity ctx = (DisplayActivity) adapter.context;
        ctx.clearAllBorders();
        StickerView selected = ctx.selectedSticker;
        if (selected != null) selected.setInEdit(false);
    }
}
