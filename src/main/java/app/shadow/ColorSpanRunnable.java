package app.shadow;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Colors the text one character at a time from customMultiColorArr. It then reapplies the shadow
 * and switches the shadow panel controls.
 */
public class ColorSpanRunnable implements Runnable {
    public final RotatableTextView view;

    public ColorSpanRunnable(RotatableTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Does nothing unless the view's context is a DisplayActivity.
        if (this.view.context instanceof DisplayActivity) {
            DisplayActivity activity = (DisplayActivity) this.view.context;
            String[] colors = this.view.customMultiColorArr;
            ShadowTextView textView = this.view.textView;
            // toString() drops any spans already on the text, so earlier per-character colors are
            // replaced rather than stacked.
            SpannableString spannable = new SpannableString(textView.getText().toString());
            ArrayList charColors = new ArrayList();
            ArrayList colorList = new ArrayList(Arrays.asList(colors));
            // Colors repeat in order: three colors A, B, C over five characters give A, B, C, A,
            // B. The array needs at least one entry for non-empty text, or get(0) throws.
            int colorIndex = 0;

            // Cycle through the colors, one per character
            for (int charIndex = 0; charIndex < spannable.length(); ++charIndex) {
                if (colorIndex < colorList.size()) {
                    charColors.add(colorList.get(colorIndex));
                    ++colorIndex;
                } else {
                    charColors.add(colorList.get(0));
                    colorIndex = 1;
                }
            }

            for (int charIndex = 0; charIndex < spannable.length(); ++charIndex) {
                // Each span covers exactly one character. Color.parseColor throws
                // IllegalArgumentException for an entry it cannot parse.
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor((String) charColors.get(charIndex))), charIndex, charIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            textView.setText(spannable);
            if (activity.glowAdjusted) {
                // If the current shadow has no horizontal offset, dx comes from the opacity seek
                // bar, negated: progress 12 gives dx -12.
                float dx = activity.activeTextView.getRealtext().getShadowDx() == 0.0F ? (float)(activity.bgShadowOpacitySeek.getProgress() * -1) : activity.activeTextView.getRealtext().getShadowDx();
                activity.activeTextView.applyShadow(activity.activeTextView.getRealtext().getShadowRadius(), dx, activity.activeTextView.getRealtext().getShadowDy(), activity.shadowColor);
            } else {
                // Without glow, the shadow keeps its radius but loses both offsets.
                activity.activeTextView.applyShadow(activity.activeTextView.getRealtext().getShadowRadius(), 0.0F, 0.0F, activity.shadowColor);
            }

            // The flipped text's visibility decides which panel set is shown and which icon the
            // shadow switch displays.
            if (activity.activeTextView.getFlipedtext().getVisibility() == View.VISIBLE) {
                activity.opacityLayout.setVisibility(View.VISIBLE);
                activity.bgOpacityLayout.setVisibility(View.GONE);
                activity.neonShadowLayout.setVisibility(View.GONE);
                activity.glowEnableLayout.setVisibility(View.GONE);
                activity.shadowGapLayout.setVisibility(View.VISIBLE);
                textView.invalidate();
                activity.shadowSwitch.setImageResource(R.drawable.ic_shadow_on);
            } else {
                activity.opacityLayout.setVisibility(View.GONE);
                activity.bgOpacityLayout.setVisibility(View.VISIBLE);
                activity.neonShadowLayout.setVisibility(View.VISIBLE);
                activity.glowEnableLayout.setVisibility(View.VISIBLE);
                activity.shadowGapLayout.setVisibility(View.GONE);
                textView.invalidate();
                activity.shadowSwitch.setImageResource(R.drawable.ic_shadow_off);
            }

        }
    }
}
