/*
 * Selects the second custom-gradient slot: stores 2 in selectedGradientIndex, which
 * GradientColorListener uses to pick a card, and highlights gradientTwoFrame.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class GradientTwoListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public GradientTwoListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedGradientIndex = 2;
        activity.selectedGradientView(activity.gradientTwoFrame);
    }
}
