/*
 * Shows the multi-colour palettes from the stored app config as rows, each drawn as equal-width
 * colour stripes. The list is read once in the constructor, reversed, and then bound row by row.
 * Tapping a row hands its position and colours to ColorPaletteClickListener, which updates
 * selectedPosition. Only the selected row shows the palette button, which ColorMoreClickListener
 * handles. owner links the rows back to the MultiColorController.
 */
package app.editor.decor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.MyApplication;
import com.google.gson.Gson;
import com.name.shadow.maker.free.R;
import com.ralvivik.ConfigRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColorPaletteAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * -1 matches no row, so nothing is highlighted until a row is tapped.
     */
    public int selectedPosition = -1;
    public List<String> colorList = new ArrayList();
    public MultiColorController owner;
    /**
     * Every stripe view shares these params: zero width with weight 1 splits the row evenly, so a
     * palette of three colours gives three stripes of a third each.
     */
    public LinearLayout.LayoutParams itemLayoutParams;

    public ColorPaletteAdapter(Context context, MultiColorController multiColor) {
        this.context = context;
        this.owner = multiColor;
        SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
        ConfigRes configRes = new Gson().fromJson(sharedPreferences.getString("KEY_ALL_APPS", ""), ConfigRes.class);

        colorList.addAll(configRes.getFontmulticolor());

        // Reversed so that the last config entry comes first in the list.
        Collections.reverse(colorList);

        itemLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        itemLayoutParams.weight = 1.0f;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ColorPaletteViewHolder colorPaletteViewHolder = (ColorPaletteViewHolder) viewHolder;
        try {
            String[] colors = colorList.get(i).split(",");
            try {
                // Holders are recycled, so stripes left from an earlier row are cleared before new
                // ones are added.
                colorPaletteViewHolder.containerLayout.removeAllViews();

            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int k = 0; k < colors.length; k++) {
                View view = new View(context);
                view.setLayoutParams(itemLayoutParams);
                // Each comma-separated entry is trimmed and then parsed. If Color.parseColor
                // rejects an entry, it throws to the outer catch, which also skips the click and
                // highlight setup below for this row.
                view.setBackgroundColor(Color.parseColor(colors[k].trim()));
                colorPaletteViewHolder.containerLayout.addView(view);
            }
            colorPaletteViewHolder.itemView.setOnClickListener(new ColorPaletteClickListener(this, i, colors));

            colorPaletteViewHolder.paletteImage.setOnClickListener(new ColorMoreClickListener(this));

            if (selectedPosition == i) {
                colorPaletteViewHolder.rowLayout.setBackgroundResource(R.drawable.bg_selected);
                colorPaletteViewHolder.paletteImage.setVisibility(View.VISIBLE);
            } else {
                colorPaletteViewHolder.rowLayout.setBackgroundResource(R.drawable.bg_deselected);
                colorPaletteViewHolder.paletteImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return colorList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorPaletteViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_colorpalete_adapter, viewGroup, false)
        );
    }

}
