/*
 * Selects the first custom-gradient slot: stores 1 in selectedGradientIndex, which
 * GradientColorListener uses to pick a card, and highlights gradientOneFrame.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class GradientOneListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public GradientOneListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedGradientIndex = 1;
        activity.selectedGradientView(activity.gradientOneFrame);
    }
}
