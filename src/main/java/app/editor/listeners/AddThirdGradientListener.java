/*
 * Extends the custom gradient to three colours. It appends white to the activity's colour list,
 * shows the third slot in white and hides the add button. Then it selects that slot and applies
 * the gradient again.
 */
package app.editor.listeners;

import android.graphics.Color;
import android.view.View;

import com.main.all.DisplayActivity;

public class AddThirdGradientListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public AddThirdGradientListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedColors.add("#FFFFFF");
        activity.gradientThreeCard.setCardBackgroundColor(Color.WHITE);
        activity.gradientThreeFrame.setVisibility(View.VISIBLE);
        activity.addThirdGradientButton.setVisibility(View.GONE);
        activity.gradientThreeFrame.performClick();
        GradientColorListener.applyGradient(activity);
    }
}
