/*
 * Applies the tapped frame to the activity behind the adapter's listener and moves the highlight
 * to that row.
 */
package app.editor.decor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.MyApplication;
import com.bumptech.glide.Glide;

import app.editor.screens.FrameSelectionHolder;

public class FrameClickListener implements View.OnClickListener {

    public final FrameAdapter adapter;
    public final int position;

    public FrameClickListener(FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;

        FrameAdapter.FrameListener listener = adapter.listener;

        SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
        String assetsPath = sharedPreferences.getString("KEY_AS", "");

        String framePath = assetsPath + "frames/" + adapter.frameNames.get(position);

        String frameName = adapter.frameNames.get(position);

        // The adapter's listener must be a FrameSelectionHolder, whose activity owns the image
        // view the frame is drawn into.
        FrameSelectionHolder holder = (FrameSelectionHolder) listener;

        // Row 0 clears the frame; other rows load the same KEY_AS-based path the thumbnail used.
        if (position == 0) {
            holder.activity.setFrameImage.setImageResource(0);
        } else {
            Glide.with(holder.activity).load(framePath).into(holder.activity.setFrameImage);
        }

        // The redraw comes last, so the new selectedPosition is shown.
        adapter.notifyDataSetChanged();
    }
}
