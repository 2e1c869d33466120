/*
 * Selects the third custom-gradient slot: stores 3 in selectedGradientIndex, which
 * GradientColorListener uses to pick a card, and highlights gradientThreeFrame.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class GradientThreeListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public GradientThreeListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedGradientIndex = 3;
        activity.selectedGradientView(activity.gradientThreeFrame);
    }
}
