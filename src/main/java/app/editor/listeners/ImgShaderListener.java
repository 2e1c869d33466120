/*
 * Opens the pattern panel. Each click parses the stored app config JSON, fills the pattern list
 * with a fresh PatternAdapter over its patterns, stores false under KEY_DOT_PATTERN and hides the
 * new-pattern dot. It then resets the tool icons with the image-shader icon and text and opens
 * patternLayout.
 */
package app.editor.listeners;

import android.view.View;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;
import com.ralvivik.ConfigRes;

import app.core.base.Prefs;
import app.editor.decor.PatternAdapter;

public class ImgShaderListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public ImgShaderListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfigRes configRes = new Gson().fromJson(Prefs.Companion.getString("KEY_ALL_APPS", ""), ConfigRes.class);
        activity.patternRecycler.setAdapter(new PatternAdapter(activity, configRes.getPattern()));
        Prefs.Companion.putBoolean("KEY_DOT_PATTERN", false);
        activity.findViewById(R.id.ivNewPatternAvailable).setVisibility(View.INVISIBLE);
        activity.resetToolIcons(activity.imgShaderIcon, activity.imgShaderText);
        activity.openClosedLayout(activity.patternLayout);
    }
}
