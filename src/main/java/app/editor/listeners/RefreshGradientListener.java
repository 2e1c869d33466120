/*
 * Click handler that resets the text to a two-colour gradient: it trims the activity's selected
 * colours, hides the third-colour frame, shows its add button, reselects the first frame and
 * reapplies the gradient.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class RefreshGradientListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public RefreshGradientListener(DisplayActivity activity) {
        this.activity = activity;
    }

    // back to a two-colour gradient
    @Override
    public void onClick(View v) {
        // Removing index 2 until the size is two drops every colour after the second; a list of
        // two or fewer is left as it is.
        while (activity.selectedColors.size() > 2) {
            activity.selectedColors.remove(2);
        }
        activity.gradientThreeFrame.setVisibility(View.GONE);
        activity.addThirdGradientButton.setVisibility(View.VISIBLE);
        activity.gradientOneFrame.performClick();
        GradientColorListener.applyGradient(activity);
    }
}
