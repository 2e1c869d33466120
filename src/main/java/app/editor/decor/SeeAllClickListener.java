/*
 * Opens TemplatesActivity from the category adapter's context and passes this row's position as
 * the integer "category" extra.
 */
package app.editor.decor;

import android.content.Intent;
import android.view.View;

import com.main.TemplatesActivity;

public class SeeAllClickListener implements View.OnClickListener {

    public final TemplateCategoryAdapter adapter;
    public final int position;

    public SeeAllClickListener(TemplateCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, TemplatesActivity.class).putExtra("category", position));
    }
}
