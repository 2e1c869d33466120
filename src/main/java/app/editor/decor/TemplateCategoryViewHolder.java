/*
 * Holds one category row's views: the name label, the see-all text that acts as a button, and the
 * nested list that shows that category's template thumbnails.
 */
package app.editor.decor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.name.shadow.maker.free.R;

public class TemplateCategoryViewHolder extends RecyclerView.ViewHolder {

    public TextView categoryName;
    public TextView seeAllButton;
    public RecyclerView itemsRecycler;

    public TemplateCategoryViewHolder(View itemView) {
        super(itemView);

        categoryName = itemView.findViewById(R.id.tvCategoryName);
        seeAllButton = itemView.findViewById(R.id.tvSeeAllItem);
        itemsRecycler = itemView.findViewById(R.id.recyclerviewCategories);
    }
}
