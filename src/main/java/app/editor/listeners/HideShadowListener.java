/*
 * Handles the hide-shadow tool click by resetting the tool icons with hideShadowIcon and
 * hideShadowText, then passing shadowContentLayout to openClosedLayout.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class HideShadowListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public HideShadowListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetToolIcons(activity.hideShadowIcon, activity.hideShadowText);
        activity.openClosedLayout(activity.shadowContentLayout);
    }
}
