/*
 * Saves the current custom gradient into the recent-gradient list kept in preferences as JSON.
 */
package app.editor.listeners;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;

import java.util.List;

import app.core.base.Prefs;

public class DoneCustomGradientListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public DoneCustomGradientListener(DisplayActivity activity) {
        this.activity = activity;
    }

    // the gradient joins the recent ones (three at most, newest first), then the gradient list shows again
    @Override
    public void onClick(View v) {
        List<String> recent = GradientLayoutListener.recentGradients();
        // Colours are joined with commas, so "#FF0000" and "#00FF00" become "#FF0000,#00FF00";
        // earlier entries are matched against this string.
        String gradient = TextUtils.join(",", activity.selectedColors);
        // A String argument selects remove(Object), so a repeat moves to the front: [A,B,C] with B
        // gives [B,A,C].
        recent.remove(gradient);
        recent.add(0, gradient);
        // With a new D, [A,B,C] grows to [D,A,B,C] and index 3 is dropped, leaving [D,A,B].
        if (recent.size() > 3) {
            recent.remove(3);
        }
        Prefs.Companion.putString("RECENT_GRADIENT", new Gson().toJson(recent));
        activity.gradientLayout.performClick();
    }
}
