/*
 * Lists recent single colours as swatches and highlights the row at selectedPosition. Each row's
 * clicks go to an IndexClickListener built with this adapter and the row index.
 */
package app.editor.decor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.name.shadow.maker.free.R;

import java.util.List;

public class RecentColorAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> colors;
    public SelectionListener listener;
    public int selectedPosition = -1;

    public RecentColorAdapter(Context context, List<String> colors, SelectionListener listener) {
        this.context = context;
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bg_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FrameViewHolder holder = (FrameViewHolder) viewHolder;
        // Entries are decimal integer strings parsed with Integer.parseInt, not Color.parseColor.
        // "-65536" gives opaque red, 0xFFFF0000, while a "#..." string throws
        // NumberFormatException.
        holder.image.setBackgroundColor(Integer.parseInt(colors.get(i)));
        // The highlight only moves when selectedPosition changes and the rows are bound again.
        holder.itemView.setOnClickListener(new IndexClickListener(this, i));
        if (selectedPosition == i) {
            holder.container.setBackgroundResource(R.drawable.bg_selected);
        } else {
            holder.container.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
