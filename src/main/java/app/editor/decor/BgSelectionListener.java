/*
 * Handles taps in the recent-colors strip. onReset opens the activity's color picker in "bg" mode,
 * and onSelect paints the chosen color as the canvas background.
 */
package app.editor.decor;

import android.view.View;

import com.main.all.DisplayActivity;

public class BgSelectionListener implements SelectionListener {
    public final BackgroundPagerAdapter owner;

    public BgSelectionListener(BackgroundPagerAdapter bgTabPagerAdapter) {
        this.owner = bgTabPagerAdapter;
    }

    @Override
    public void onReset() {

        ((DisplayActivity) owner.context).openClosedLayout(((DisplayActivity) owner.context).fontColorLayout);
        ((DisplayActivity) owner.context).setupColorPicker("bg");
    }

    @Override
    public void onSelect(int color) {
        // Clear the selection in the color list
        if (owner.bgList.getAdapter() != null) {
            ((BgColorAdapter) owner.bgList.getAdapter()).selectedPosition = -1;
            ((BgColorAdapter) owner.bgList.getAdapter()).notifyDataSetChanged();
        }

        DisplayActivity displayActivity = (DisplayActivity) owner.context;
        // Shows the hide-shadow layout and hides the shadow content panel before the background is
        // painted.
        displayActivity.hideShadowLayout.setVisibility(View.VISIBLE);
        displayActivity.shadowContentLayout.setVisibility(View.GONE);
        // The drawable is cleared first so the background color shows instead of an earlier image.
        displayActivity.bgImage.setImageDrawable(null);
        displayActivity.bgImage.setBackgroundColor(color);
    }
}
