/*
 * Receives colours from the custom palette picker for one of five cards. The picked colour fills
 * this listener's card, then the colours of all five cards are rebuilt as hex strings in card
 * order and set as the active text's multi-colour shader.
 */
package app.editor.listeners;

import androidx.cardview.widget.CardView;

import com.main.all.DisplayActivity;
import com.skydoves.colorpickerview.listeners.ColorListener;

public class CustomColorListener implements ColorListener {

    public final DisplayActivity activity;
    /**
     * Copied into the activity's selectedPaletteIndex each time a colour arrives.
     */
    public final int position;
    public final CardView cardView;

    public CustomColorListener(DisplayActivity activity, int position, CardView cardView) {
        this.activity = activity;
        this.position = position;
        this.cardView = cardView;
    }

    @Override
    public void onColorSelected(int color, boolean fromUser) {
        cardView.setCardBackgroundColor(color);
        activity.selectedPaletteIndex = position;
        CardView[] cards = {activity.colorPaletteCardOne, activity.colorPaletteCardTwo, activity.colorPaletteCardThree,
                activity.colorPaletteCardFour, activity.colorPaletteCardFive};
        String[] colors = new String[cards.length];
        for (int i = 0; i < cards.length; i++) {
            // The mask keeps only the RGB bits, so alpha is dropped: 0xFF12AB34 becomes "#12AB34".
            colors[i] = String.format("#%06X", 0xFFFFFF & cards[i].getCardBackgroundColor().getDefaultColor());
        }
        activity.applyTextChanges();
        activity.activeTextView.setShaderMultiColor(colors);
    }
}
