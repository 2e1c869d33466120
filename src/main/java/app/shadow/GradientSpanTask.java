/*
 * Gives every character of the shadow view's text its own CharColorSpan, cycling through the
 * rotator's customMultiColorArr in order. The view's text is then replaced with the spanned copy.
 */
package app.shadow;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;

import app.span.CharColorSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GradientSpanTask implements Runnable {

    public final RotatableTextView rotator;

    public GradientSpanTask(RotatableTextView rotatableTextView) {
        this.rotator = rotatableTextView;
    }

    @Override
    public void run() {
        String[] mColors = rotator.customMultiColorArr;
        ShadowTextView textView = rotator.shadowText;
        // Building from toString() drops any spans the text already had.
        SpannableString spannable = new SpannableString(textView.getText().toString());

        // Color mapping: cycle through the colors, one per character
        List<String> colors = new ArrayList<>();
        // The array must hold at least one color when the text is non-empty, or get(0) throws
        // IndexOutOfBoundsException. A null array throws at Arrays.asList.
        List<String> colorList = new ArrayList<>(Arrays.asList(mColors));
        int colorIndex = 0;
        for (int i = 0; i < spannable.length(); i++) {
            // This is index i modulo the list size. For colors {a, b, c} and five characters, the
            // result is a, b, c, a, b.
            if (colorIndex < colorList.size()) {
                colors.add(colorList.get(colorIndex));
                colorIndex++;
            } else {
                colors.add(colorList.get(0));
                colorIndex = 1;
            }
        }

        // Build span
        int i = 0;
        while (i < spannable.length()) {
            // colors has exactly one entry per character, so colors.get(i) never goes out of
            // range.
            CharColorSpan span = new CharColorSpan(Color.RED, colors.get(i), textView.getTextSize());
            // Each span covers the single character [i, i+1). EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at its edges from joining it.
            spannable.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            i++;
        }

        rotator.shadowText.setText(spannable);
    }
}
