/*
 * Lists frame thumbnails: a "none" entry first, then the frame names from the stored config in
 * reverse order. Glide loads the thumbnails, the first from the app's assets and the rest from a
 * base path kept in preferences. Each row gets a FrameClickListener that updates selectedPosition
 * and applies the frame, and selectedPosition drives the highlight.
 */
package app.editor.decor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.name.shadow.maker.free.R;
import com.ralvivik.ConfigRes;

import java.util.ArrayList;
import java.util.Collections;

public class FrameAdapter extends RecyclerView.Adapter {

    public Context context;
    public FrameListener listener;
    public int selectedPosition = -1;
    public ArrayList<String> frameNames = new ArrayList<>();

    public FrameAdapter(Context context, FrameListener frameListener) {
        this.context = context;
        this.listener = frameListener;
        SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
        ConfigRes configRes = new Gson().fromJson(sharedPreferences.getString("KEY_ALL_APPS", ""), ConfigRes.class);

        frameNames.addAll(configRes.getFrames());

        Collections.reverse(frameNames);
        // Index 0 is always the "none" entry, which FrameClickListener treats as clearing the
        // frame.
        frameNames.add(0, "none.png");

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) viewHolder;
        try {
            if (i == 0) {

                // The old image is cleared before loading, because a recycled holder may still
                // show another frame's thumbnail.
                frameViewHolder.image.setImageDrawable(null);

                // Loads none.png from the app assets through an android_asset file URI.
                Glide
                        .with(context)
                        .load(Uri.parse("file:///android_asset/" + frameNames.get(i)))
                        .placeholder(R.drawable.img_place_holder)
                        .into(frameViewHolder.image);

                // Padding is set on every bind, not just once, because a recycled holder may still
                // carry the other branch's padding: 8sdp here, 1sdp for frames.
                frameViewHolder.image.setPadding(
                        context.getResources().getDimensionPixelSize(R.dimen._8sdp),
                        context.getResources().getDimensionPixelSize(R.dimen._8sdp),
                        context.getResources().getDimensionPixelSize(R.dimen._8sdp),
                        context.getResources().getDimensionPixelSize(R.dimen._8sdp));
            } else {
                frameViewHolder.image.setImageDrawable(null);

                frameViewHolder.image.setPadding(
                        context.getResources().getDimensionPixelSize(R.dimen._1sdp),
                        context.getResources().getDimensionPixelSize(R.dimen._1sdp),
                        context.getResources().getDimensionPixelSize(R.dimen._1sdp),
                        context.getResources().getDimensionPixelSize(R.dimen._1sdp));

                RequestManager requestManager = Glide.with(context);
                SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
                // The path is the KEY_AS preference value, then "frames/", then the name. A prefix
                // P and name f.png give Pframes/f.png, and a missing preference leaves just
                // "frames/" plus the name.
                requestManager.load(
                        sharedPreferences.getString("KEY_AS", "") + "frames/" + frameNames.get(i)).placeholder(R.drawable.img_place_holder).into(frameViewHolder.image);
            }

            frameViewHolder.itemView.setOnClickListener(new FrameClickListener(this, i));

            if (selectedPosition == i) {
                frameViewHolder.container.setBackgroundResource(R.drawable.bg_selected);
            } else {
                frameViewHolder.container.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return frameNames.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        return new FrameViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_bg_adapter, viewGroup, false)
        );
    }

    public interface FrameListener {
    }

}
