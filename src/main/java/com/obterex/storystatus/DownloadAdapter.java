/*
 * Shows each downloaded status as a row with its name, its size and a thumbnail loaded from the
 * local file path, and opens ViewActivity for a tapped row. The constructor keeps the caller's
 * list itself, not a copy, so whoever changes that list must call a notify method afterwards.
 */
package com.obterex.storystatus;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.name.shadow.maker.free.R;
import com.obterex.storystatus.Activity.ViewActivity;

import java.io.File;
import java.util.ArrayList;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.MyViewHolder> {
    public Context context;
    public ArrayList<DownloadDataHolder> downloadStatusList;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView downloadImage;
        public TextView downloadName;
        public TextView downloadSize;

        public MyViewHolder(View view) {
            super(view);
            this.downloadImage = (ImageView) view.findViewById(R.id.downloadImage);
            this.downloadName = (TextView) view.findViewById(R.id.downloadName);
            this.downloadSize = (TextView) view.findViewById(R.id.downloadSize);
        }
    }

    public DownloadAdapter(Context context, ArrayList<DownloadDataHolder> downloadStatusList) {
        this.context = context;
        this.downloadStatusList = downloadStatusList;
    }

    @Override
    public int getItemCount() {
        return this.downloadStatusList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.download_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The click listener below captures this item, so each tap opens whatever item the row was
        // last bound to.
        final DownloadDataHolder item = this.downloadStatusList.get(position);
        holder.downloadName.setText(item.getName());
        // The size is shown exactly as stored; nothing here formats it.
        holder.downloadSize.setText(item.getSize());
        // getUrl is read as a local path: it is wrapped in a File before Glide loads it.
        Glide.with(this.context).load(new File(item.getUrl())).into(holder.downloadImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ViewActivity.class);
                // ViewActivity receives the same path string under the extra name uri.
                intent.putExtra("uri", item.getUrl());
                context.startActivity(intent);
            }
        });
    }
}
