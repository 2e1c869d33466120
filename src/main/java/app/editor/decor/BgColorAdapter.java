/*
 * Horizontal list of colour swatches read from the bg_colors string array, with a picker entry in
 * front at position 0. Taps report to a BgPickListener and move the highlight by storing
 * selectedPosition and rebinding every row.
 */
package app.editor.decor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.name.shadow.maker.free.R;

public class BgColorAdapter extends RecyclerView.Adapter {

    public Context context;
    public BgPickListener listener;
    /**
     * -1 means no swatch is highlighted; the picker entry never sets it.
     */
    public int selectedPosition = -1;
    public String[] colors;

    public BgColorAdapter(Context context, BgPickListener listener) {
        this.context = context;
        this.listener = listener;
        colors = context.getResources().getStringArray(R.array.bg_colors);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bg_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FrameViewHolder holder = (FrameViewHolder) viewHolder;
        if (i == 0) {
            holder.image.setBackgroundColor(Color.TRANSPARENT);
            holder.image.setImageResource(R.drawable.ic_color_picker);
            holder.itemView.setOnClickListener(v -> listener.onPickReset());
        } else {
            // Positions are shifted by one for the picker entry, so position 1 shows colors[0].
            // Each string must be in a format Color.parseColor accepts, such as #RRGGBB, or
            // binding throws.
            int color = Color.parseColor(colors[i - 1]);
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundColor(color);
            holder.itemView.setOnClickListener(v -> {
                selectedPosition = i;
                listener.onPickSelect(color);
                notifyDataSetChanged();
            });
        }
        if (selectedPosition == i) {
            holder.container.setBackgroundResource(R.drawable.bg_selected);
        } else {
            holder.container.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the picker entry, so an empty array still shows it.
        return colors.length + 1;
    }
}
