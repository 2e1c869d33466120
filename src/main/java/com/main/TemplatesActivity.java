/*
 * Reads templates.json from the assets as a list of categories. It then shows either the category
 * list in one column or one category's templates in a two-column grid. The int extra category
 * decides which; when it is absent or negative, the list shows.
 */
package com.main;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.network.pojo.GetTemplateDataRes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.name.shadow.maker.free.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import app.core.base.BaseActivity;
import app.editor.decor.SubTemplateAdapter;
import app.editor.decor.TemplateCategoryAdapter;

/** The template categories that ship with the app; with extra "category", all templates of that one. */
public class TemplatesActivity extends BaseActivity {

    public RecyclerView templateList;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_templates);
        templateList = findViewById(R.id.rvTemplates);
        try (Reader reader = new InputStreamReader(getAssets().open("templates.json"))) {
            List<GetTemplateDataRes> templates = new Gson().fromJson(reader, new TypeToken<List<GetTemplateDataRes>>() {
            }.getType());
            // The default of -1 applies when the extra is absent, so a plain launch shows the
            // categories, while category 2 shows the templates of the third entry.
            int category = getIntent().getIntExtra("category", -1);
            if (category < 0) {
                templateList.setLayoutManager(new LinearLayoutManager(this));
                templateList.setAdapter(new TemplateCategoryAdapter(this, templates));
            } else {
                templateList.setLayoutManager(new GridLayoutManager(this, 2));
                // The index must be below the number of categories; a larger one makes get throw.
                templateList.setAdapter(new SubTemplateAdapter(this, templates.get(category)));
            }
        } catch (IOException e) {
            // A missing or unreadable asset is only logged; the recycler then has no adapter and
            // stays empty.
            e.printStackTrace();
        }
    }
}
