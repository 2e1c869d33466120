/*
 * Shows each recent palette as a row of equal-width colour strips built from its comma-separated
 * entry. A tap highlights the row and passes its index to MultiColorSelectionListener, which
 * applies that palette.
 */
package app.editor.decor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.name.shadow.maker.free.R;

import java.util.List;

public class RecentMultiColorAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> colorList;
    public MultiColorSelectionListener listener;
    public int selectedPosition = -1;

    public RecentMultiColorAdapter(Context context, List<String> colorList, MultiColorSelectionListener listener) {
        this.context = context;
        this.colorList = colorList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorPaletteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_colorpalete_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorPaletteViewHolder holder = (ColorPaletteViewHolder) viewHolder;
        // Rows are recycled, so the old strips must be removed before the new ones are added.
        holder.containerLayout.removeAllViews();
        for (String color : colorList.get(i).split(",")) {
            View view = new View(context);
            // Width 0 with weight 1 shares the row equally: an entry with three colours gives
            // three strips, each a third of the width.
            view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            // trim() allows spaces after the commas, as in "#FF0000, #00FF00".
            view.setBackgroundColor(Color.parseColor(color.trim()));
            holder.containerLayout.addView(view);
        }
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = i;
            listener.onSelect(i);
            // Rebinding every row moves the highlight from the old row to this one.
            notifyDataSetChanged();
        });
        holder.rowLayout.setBackgroundResource(selectedPosition == i ? R.drawable.bg_selected : R.drawable.bg_deselected);
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }
}
