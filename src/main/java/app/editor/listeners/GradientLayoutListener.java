/*
 * Opens the gradient panel with two lists: every gradient from the stored app config and the
 * recent gradients saved by DoneCustomGradientListener. Both adapters are rebuilt on every click,
 * so a newly saved gradient shows the next time the panel opens.
 */
package app.editor.listeners;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.main.all.DisplayActivity;
import com.ralvivik.ConfigRes;

import java.util.List;

import app.core.base.Prefs;
import app.editor.decor.GradientAdapter;

public class GradientLayoutListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public GradientLayoutListener(DisplayActivity activity) {
        this.activity = activity;
    }

    /**
     * Parses the JSON list under RECENT_GRADIENT; the "[]" default gives an empty list before
     * anything is saved, and each call returns a newly parsed list.
     */
    public static List<String> recentGradients() {
        return new Gson().fromJson(Prefs.Companion.getString("RECENT_GRADIENT", "[]"), new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public void onClick(View v) {
        ConfigRes configRes = new Gson().fromJson(Prefs.Companion.getString("KEY_ALL_APPS", ""), ConfigRes.class);
        activity.gradientItemsRecycler.setAdapter(new GradientAdapter(activity, configRes.getGradients()));

        List<String> recent = recentGradients();
        // The recent row and its divider are hidden together while nothing has been saved.
        int visibility = recent.isEmpty() ? View.GONE : View.VISIBLE;
        activity.recentGradientLayout.setVisibility(visibility);
        activity.verticalGradientView.setVisibility(visibility);
        activity.recentGradientRecycler.setAdapter(new GradientAdapter(activity, recent));

        activity.resetToolIcons(activity.gradientIcon, activity.gradientText);
        activity.openClosedLayout(activity.gradientInclude);
    }
}
