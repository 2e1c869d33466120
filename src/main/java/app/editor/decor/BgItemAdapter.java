/*
 * Lists the background images named in the stored config JSON. Each thumbnail is loaded with Glide
 * from the stored asset base plus "background/" and the name. A tap highlights that row and loads
 * the same image into the hosting DisplayActivity's bgImage.
 */
package app.editor.decor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;
import com.ralvivik.ConfigRes;

import java.util.List;

import app.core.base.Prefs;

public class BgItemAdapter extends RecyclerView.Adapter {

    public Context context;
    public String type;
    public BgCallback callback;
    public int selectedPosition = -1;
    public List<String> bgNames;

    public BgItemAdapter(Context context, String type, BgCallback callback) {
        this.context = context;
        this.type = type;
        this.callback = callback;
        // The config is parsed once here, so later changes to the stored JSON are not seen by this
        // adapter.
        bgNames = new Gson().fromJson(Prefs.Companion.getString("KEY_ALL_APPS", ""), ConfigRes.class).getBackground();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bg_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FrameViewHolder holder = (FrameViewHolder) viewHolder;
        // For a base "X/" and the name "b1.jpg" this gives "X/background/b1.jpg", so the stored
        // base is expected to end with a slash.
        String url = Prefs.Companion.getString("KEY_AS", "") + "background/" + bgNames.get(i);
        Glide.with(context).load(url).placeholder(R.drawable.img_place_holder).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = i;
            // The context must be a DisplayActivity, or this cast throws ClassCastException.
            Glide.with(context).load(url).into(((DisplayActivity) context).bgImage);
            notifyDataSetChanged();
        });
        if (selectedPosition == i) {
            holder.container.setBackgroundResource(R.drawable.bg_selected);
        } else {
            holder.container.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return bgNames.size();
    }
}
