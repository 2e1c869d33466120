/*
 * Each row is an ImageView that Glide loads from the stored asset base plus "pattern/" and the
 * name. A tap loads the same URL again as a Bitmap. When it arrives, the bitmap and its name
 * become the active text's image shader.
 */
package app.editor.decor;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;

import java.util.List;

import app.core.base.Prefs;

// The config's patterns: a tap fills the text with the picture.
public class PatternAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public DisplayActivity activity;
    public List<String> patterns;

    public PatternAdapter(DisplayActivity activity, List<String> patterns) {
        this.activity = activity;
        this.patterns = patterns;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough here because the row's root view is itself the
        // ImageView that binding casts to.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pattern_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String name = patterns.get(i);
        String url = Prefs.Companion.getString("KEY_AS", "") + "pattern/" + name;
        Glide.with(activity).load(url).placeholder(R.drawable.img_place_holder).into((ImageView) holder.itemView);
        // The fill happens in onResourceReady, after the bitmap has loaded. A load that fails
        // never reaches it, so the text stays as it was.
        holder.itemView.setOnClickListener(v -> Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                activity.applyTextChanges();
                activity.activeTextView.setImageShader(resource, name);
            }
        }));
    }

    @Override
    public int getItemCount() {
        return patterns.size();
    }
}
