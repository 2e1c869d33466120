/*
 * Holds one palette row's views: the layout that receives the colour stripes, the row whose
 * background marks selection, and the image shown only on the selected row.
 */
package app.editor.decor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.name.shadow.maker.free.R;

public class ColorPaletteViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout containerLayout;
    public LinearLayout rowLayout;
    public ImageView paletteImage;

    public ColorPaletteViewHolder(View itemView) {
        super(itemView);

        containerLayout = itemView.findViewById(R.id.llContainerView);
        rowLayout = itemView.findViewById(R.id.llRowpletter);
        paletteImage = itemView.findViewById(R.id.ivCustomeColorsPalete);
    }
}
