/*
 * Lists template categories. Each row shows the category name, a see-all button and a nested
 * horizontal list of that category's templates.
 */
package app.editor.decor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.network.pojo.GetTemplateDataRes;
import com.name.shadow.maker.free.R;

import java.util.ArrayList;
import java.util.List;

public class TemplateCategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<GetTemplateDataRes> templates;

    public TemplateCategoryAdapter(Context context, List<GetTemplateDataRes> templates) {
        this.context = context;
        // The list is cast, so callers must pass an ArrayList; any other List type throws
        // ClassCastException here.
        this.templates = (ArrayList<GetTemplateDataRes>) templates;
    }

    @Override
    public int getItemCount() {
        return this.templates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TemplateCategoryViewHolder categoryViewHolder = (TemplateCategoryViewHolder) viewHolder;
        categoryViewHolder.categoryName.setText(templates.get(i).getCategory());

        // The see-all listener is given this row's position.
        categoryViewHolder.seeAllButton.setOnClickListener(new SeeAllClickListener(this, i));

        // Every bind gives the nested list a new layout manager and a new SubTemplateAdapter, so a
        // recycled row never keeps another category's items.
        categoryViewHolder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        categoryViewHolder.itemsRecycler.setAdapter(new SubTemplateAdapter(context, templates.get(i)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_templete_adapter, viewGroup, false);
        return new TemplateCategoryViewHolder(inflate);
    }

}
