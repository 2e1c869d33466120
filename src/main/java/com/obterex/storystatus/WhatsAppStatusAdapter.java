/*
 * RecyclerView adapter that shows one thumbnail for each file path in a list it shares with its
 * owner, loading images with Glide. A tap on an item opens WhatsAppStatusActivity with every
 * status from that position to the end of the list. Item binding is split in two: the two-argument
 * onBindViewHolder sets the click listener, and the payload overload calls it through super and
 * then loads the image.
 */
package com.obterex.storystatus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.name.shadow.maker.free.R;
import com.obterex.storystatus.Activity.WhatsAppStatusActivity;
import com.obterex.storystatus.instagram.StatusHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WhatsAppStatusAdapter extends RecyclerView.Adapter<WhatsAppStatusAdapter.MyViewHolder> {
    public Context context;
    public ArrayList<String> whatsappStatusList;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout constraintLayout;
        /**
         * Initialized after super(view) has run, so itemView is already set when findViewById is
         * called.
         */
        public CircleImageView whatsAppProfilePic = ((CircleImageView) this.itemView.findViewById(R.id.whatsAppProfilePic));

        public MyViewHolder(View view) {
            super(view);
            this.constraintLayout = (ConstraintLayout) view.findViewById(R.id.relativeLayout);
        }
    }

    public WhatsAppStatusAdapter(Context context, ArrayList<String> whatsappStatusList) {
        // Keeps the caller's list rather than a copy, so getItemCount follows whatever the
        // activity adds or clears.
        this.whatsappStatusList = whatsappStatusList;
        this.context = context;

    }

    public int getItemCount() {
        return this.whatsappStatusList.size();
    }

    /**
     * Builds one StatusList for each path from position to the end. For 5 paths and a tap on
     * position 2, it passes 3 entries (2, 3, 4). The boolean is true when the path contains "mp4",
     * and the other three strings are left empty. The list travels inside a StatusHolder under the
     * "parceble" extra.
     */
    public void showActivity(int position) {
        ArrayList<StatusList> arrayList = new ArrayList<>();
        arrayList.clear();
        for (int index = position; index < this.whatsappStatusList.size(); index++) {
            arrayList.add(new StatusList(this.whatsappStatusList.get(index).contains("mp4"), this.whatsappStatusList.get(index), "", "", ""));
        }
        StatusHolder statusHolder = new StatusHolder();
        statusHolder.setStatusList(arrayList);
        Intent intent = new Intent(this.context, WhatsAppStatusActivity.class);
        intent.putExtra("parceble", statusHolder);
        intent.putExtra("from", "instagram");
        this.context.startActivity(intent);
    }
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.whatsapp_status_list_item, viewGroup, false));
    }

    /**
     * Only sets the click listener. The listener captures the position given at bind time.
     */
    public void onBindViewHolder(WhatsAppStatusAdapter.MyViewHolder holder, int position) {
        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WhatsAppStatusAdapter.this.showActivity(position);
            }
        });

    }

    public void onBindViewHolder(MyViewHolder holder, final int position, List<Object> list) {
        // RecyclerView's default payload overload calls the two-argument onBindViewHolder, so the
        // click listener is set before the image loads.
        super.onBindViewHolder(holder, position, list);
        try {
            // Loads the local file by URI. DiskCacheStrategy.ALL keeps both the source and the
            // resized image in Glide's disk cache, and any failure is only printed.
            Glide.with(this.context).load(Uri.fromFile(new File(this.whatsappStatusList.get(position)))).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.whatsAppProfilePic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
