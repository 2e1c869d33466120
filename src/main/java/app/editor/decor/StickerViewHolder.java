/*
 * Caches the thumbnail image and the row layout of one sticker cell. StickerAdapter loads into
 * image and uses row for clicks and the selection background.
 */
package app.editor.decor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.name.shadow.maker.free.R;

public class StickerViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public LinearLayout row;

    public StickerViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.sticker_img);
        this.row = (LinearLayout) view.findViewById(R.id.row_sticker);
    }
}
