/*
 * Applies a font choice. It highlights the clicked row, saves the font name under FONT_STYLE in
 * shared preferences, and reports the name and position to the adapter's listener, which must be a
 * TextFontController.
 */
package app.editor.decor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.MyApplication;

import app.editor.text.TextFontController;

public class FontStyleClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;
    public final String fontName;

    public FontStyleClickListener(FontAdapter adapter, int position, String fontName) {
        this.adapter = adapter;
        this.position = position;
        this.fontName = fontName;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("FONT_STYLE", fontName);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // later reads see the new font.
        editor.apply();
        ((TextFontController) adapter.listener).onFontSelected(fontName, position);
    }
}
