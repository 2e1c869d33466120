/*
 * Click handler for the built-in font row. It highlights that row in the FontAdapter, stores
 * f14.otf as the chosen font and applies that font from the assets folder to the active text.
 */
package app.editor.decor;

import android.graphics.Typeface;
import android.view.View;

import com.main.all.DisplayActivity;

import app.core.base.Prefs;

public class DefaultFontClickListener implements View.OnClickListener {

    public final FontAdapter adapter;
    public final int position;

    public DefaultFontClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        Prefs.Companion.putString("FONT_STYLE", "f14.otf");
        // The adapter's context must be a DisplayActivity.
        DisplayActivity activity = (DisplayActivity) adapter.context;
        activity.activeTextView.setFont(Typeface.createFromAsset(activity.getAssets(), "fonts/f14.otf"), "f14.otf");
    }
}
