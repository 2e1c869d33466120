/*
 * Applies colours picked for the custom gradient. Each colour goes into the selected slot's card
 * and into selectedColors as a hex string, and then the whole gradient is applied again to the
 * active text.
 */
package app.editor.listeners;

import androidx.cardview.widget.CardView;

import com.main.all.DisplayActivity;
import com.skydoves.colorpickerview.listeners.ColorListener;

public class GradientColorListener implements ColorListener {

    public final DisplayActivity activity;

    public GradientColorListener(DisplayActivity activity) {
        this.activity = activity;
    }

    // the custom gradient's colours (two or three) go to the text
    public static void applyGradient(DisplayActivity activity) {
        activity.applyTextChanges();
        activity.activeTextView.setGradient(activity.selectedColors.get(0), activity.selectedColors.get(1),
                activity.selectedColors.size() > 2 ? activity.selectedColors.get(2) : null);
    }

    @Override
    public void onColorSelected(int color, boolean fromUser) {
        CardView[] cards = {activity.gradientOneCard, activity.gradientTwoCard, activity.gradientThreeCard};
        // selectedGradientIndex is 1, 2 or 3, set by the slot listeners, so subtracting one gives
        // the array index; slot 2 maps to gradientTwoCard.
        int index = activity.selectedGradientIndex - 1;
        cards[index].setCardBackgroundColor(color);
        activity.selectedColors.set(index, String.format("#%06X", 0xFFFFFF & color));
        applyGradient(activity);
    }
}
