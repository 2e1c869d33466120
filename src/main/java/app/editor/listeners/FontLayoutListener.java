/*
 * Opens the font panel. Each click parses the stored app config JSON from preferences and gives
 * the font list a fresh FontAdapter built with a new TextFontController. It then stores false
 * under KEY_DOT_FONT, hides the new-font dot, resets the tool icons and opens fontsLayout.
 */
package app.editor.listeners;

import android.view.View;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;
import com.ralvivik.ConfigRes;

import app.core.base.Prefs;
import app.editor.decor.FontAdapter;
import app.editor.text.TextFontController;

public class FontLayoutListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public FontLayoutListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfigRes configRes = new Gson().fromJson(Prefs.Companion.getString("KEY_ALL_APPS", ""), ConfigRes.class);
        activity.fontRecycler.setAdapter(new FontAdapter(activity, new TextFontController(activity), configRes.getFonts()));
        Prefs.Companion.putBoolean("KEY_DOT_FONT", false);
        activity.findViewById(R.id.ivNewFontAvailable).setVisibility(View.INVISIBLE);
        activity.resetToolIcons(activity.fontIcon, activity.fontText);
        activity.openClosedLayout(activity.fontsLayout);
    }
}
