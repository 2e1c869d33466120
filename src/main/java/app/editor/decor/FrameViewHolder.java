/*
 * Holds one frame row's views: the thumbnail image and the container whose background marks the
 * selected row.
 */
package app.editor.decor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.name.shadow.maker.free.R;

public class FrameViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout container;
    public ImageView image;

    public FrameViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.color_img_row);
        container = view.findViewById(R.id.row_bg);
    }
}
