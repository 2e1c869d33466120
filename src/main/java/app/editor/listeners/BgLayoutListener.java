/*
 * Opens the background panel. It binds a new BackgroundPagerAdapter to the pager and tab layout,
 * then clears the new-backgrounds flag and hides its marker.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;

import app.core.base.Prefs;
import app.editor.decor.BackgroundPagerAdapter;

public class BgLayoutListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public BgLayoutListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bgViewPager.setOffscreenPageLimit(1);
        // A new adapter is built on every click, so the pages are rebuilt each time the panel
        // opens.
        activity.bgViewPager.setAdapter(new BackgroundPagerAdapter(activity));
        activity.bgTabLayout.setViewPager(activity.bgViewPager);
        Prefs.Companion.putBoolean("KEY_DOT_BACKGROUND", false);
        activity.findViewById(R.id.ivNewBgAvailable).setVisibility(View.INVISIBLE);
        activity.openClosedLayout(activity.bgInclude);
    }
}
