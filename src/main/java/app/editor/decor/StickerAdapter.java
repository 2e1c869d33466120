/*
 * Grid of sticker thumbnails for one folder, loaded with Glide from the KEY_AS base path, plus a
 * static helper that places a sticker on the editing canvas. selectedIndex and currentSticker are
 * static, so all instances share them. The highlighted index carries over between folders, and
 * currentSticker is the sticker last put into edit mode. addSticker registers each new StickerView
 * as a child of the activity's textStickerFrame and in DisplayActivity.stickerViews, and
 * StickerListener updates both on delete.
 */
package app.editor.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;

import java.util.List;

import app.common.util.MatrixUtils;
import app.editor.sticker.StickerView;

public class StickerAdapter extends RecyclerView.Adapter {

    /**
     * -1 means no row is highlighted; being static, the index applies to whatever folder is shown.
     */
    public static int selectedIndex = -1;
    /**
     * Replaced by addSticker and by StickerListener.onEdit.
     */
    public static StickerView currentSticker;
    public String folder;
    public List<String> stickerNames;
    public Context context;

    public StickerAdapter(Context context, List<String> stickerNames,String folder) {
        this.context = context;
        this.folder = folder;
        this.stickerNames = stickerNames;
    }

    /**
     * Builds a StickerView from the bitmap and adds it full-frame to the canvas. A non-null matrix
     * restores a saved placement: its first six values are rescaled with canvasWidth, and the
     * sticker starts outside edit mode. A widthResId of -1 skips applyWidth. The new sticker then
     * becomes currentSticker in edit mode, after the previous one leaves edit mode.
     */
    public static void addSticker(Bitmap bitmap, String bmpUrl, Context context, float[] matrix, int canvasWidth, int widthResId) {
        ((DisplayActivity) context).changeStickerColorButton.setVisibility(View.VISIBLE);
        final StickerView sticker = new StickerView(context);

        sticker.setBitmap(bitmap);
        sticker.setBmpUrl(bmpUrl);

        // Restore a saved matrix
        if (matrix != null) {
            // Overwrites the caller's array in place; only indices 0 to 5 are converted, so the
            // array needs at least six entries.
            matrix[0] = MatrixUtils.convertValue(canvasWidth, matrix[0]);
            matrix[1] = MatrixUtils.convertValue(canvasWidth, matrix[1]);
            matrix[2] = MatrixUtils.convertValue(canvasWidth, matrix[2]);
            matrix[3] = MatrixUtils.convertValue(canvasWidth, matrix[3]);
            matrix[4] = MatrixUtils.convertValue(canvasWidth, matrix[4]);
            matrix[5] = MatrixUtils.convertValue(canvasWidth, matrix[5]);
            sticker.setMatrixSaved(matrix);
            sticker.setInEdit(false);
        }

        if (widthResId != -1) {
            sticker.applyWidth(widthResId);
        }
        // The listener handles edit, delete and bring-to-top for this sticker.
        sticker.setOperationListener(new StickerListener(sticker, context));
        ((DisplayActivity) context).textStickerFrame.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        DisplayActivity.stickerViews.add(sticker);

        // Takes the previous sticker out of edit mode so the new one is left as the one in edit.
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = sticker;
        currentSticker.setInEdit(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticker_adapter, parent, false);
        return new StickerViewHolder(root);
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
        try {
            // The thumbnail path is base + "sticker/" + folder + "/" + name, e.g. folder "f" and
            // name "a.png" give "<base>sticker/f/a.png".
            RequestManager requestManager = Glide.with(context);
            String assetsPath = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE).getString("KEY_AS", "");
            requestManager.load(assetsPath + "sticker/" + folder + "/" + stickerNames.get(i)).placeholder(R.drawable.img_place_holder).into(stickerViewHolder.image);
            // A new listener on each bind captures this row's position.
            stickerViewHolder.row.setOnClickListener(new StickerClickListener(this, i));

            // The background is set on every bind because recycled rows would otherwise keep an
            // earlier highlight.
            if (selectedIndex == i) {
                stickerViewHolder.row.setBackgroundResource(R.drawable.bg_selected);
            } else {
                stickerViewHolder.row.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            // A bind error is logged, and the row keeps whatever state it had reached.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per sticker name.
        return stickerNames.size();
    }
}
