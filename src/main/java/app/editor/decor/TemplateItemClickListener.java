/*
 * Stores the tapped template's JSON under TEMPLATE_STRING in preferences, then starts
 * DisplayActivity.
 */
package app.editor.decor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.MyApplication;
import com.main.all.DisplayActivity;

public class TemplateItemClickListener implements View.OnClickListener {

    public final SubTemplateAdapter adapter;
    public final int position;

    public TemplateItemClickListener(SubTemplateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String jsonData = adapter.jsonDataList.get(position);

        SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("TEMPLATE_STRING", jsonData);
        // apply writes to memory at once and to disk later. Any code in this process that reads
        // TEMPLATE_STRING after the activity starts therefore sees the new value.
        editor.apply();

        adapter.context.startActivity(
                new Intent( adapter.context, DisplayActivity.class)
        );
    }
}
