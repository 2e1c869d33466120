/*
 * Holds one font row's views: the preview text, the download icon shown for fonts not yet on disk,
 * and the frame whose background marks the selected row.
 */
package app.editor.decor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.name.shadow.maker.free.R;

public class FontViewHolder extends RecyclerView.ViewHolder {
    public TextView fontText;
    public ImageView downloadImage;
    public FrameLayout container;

    public FontViewHolder(View view) {
        super(view);
        fontText = view.findViewById(R.id.font_row_txt);
        downloadImage = view.findViewById(R.id.ivDownloadImg);
        container = view.findViewById(R.id.flFontRow);
    }
}
