/*
 * Holds the single image view of a template thumbnail row, which also receives the row's click
 * listener.
 */
package app.editor.decor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.name.shadow.maker.free.R;

public class SubTemplateViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public SubTemplateViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.ivSubTempleteItem);
    }
}
