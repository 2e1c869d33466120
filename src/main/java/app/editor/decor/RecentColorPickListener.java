/*
 * Listener for the color list on page 1 of BackgroundPagerAdapter. A pick paints the canvas
 * background and puts the color at the front of a three-entry history. The history is saved as
 * JSON under RECENT_COLOR, then read back to rebuild the recent strip. onPickReset opens the
 * activity's color picker in "bg" mode.
 */
package app.editor.decor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.MyApplication;
import com.google.gson.Gson;
import com.main.all.DisplayActivity;

import java.lang.reflect.Type;

public class RecentColorPickListener implements BgPickListener {

    public final BackgroundPagerAdapter owner;
    public final Gson gson;

    public RecentColorPickListener(BackgroundPagerAdapter bgTabPagerAdapter, Gson gson) {
        this.owner = bgTabPagerAdapter;
        this.gson = gson;
    }

    @Override
    public void onPickReset() {
        ((DisplayActivity) owner.context).openClosedLayout(((DisplayActivity) owner.context).fontColorLayout);
        ((DisplayActivity) owner.context).setupColorPicker("bg");
    }

    @Override
    public void onPickSelect(int color) {
        // The strip is shown because the history is about to hold at least one color.
        owner.recentLayout.setVisibility(View.VISIBLE);
        owner.divider.setVisibility(View.VISIBLE);
        owner.defaultTitle.setVisibility(View.VISIBLE);
        // Keep at most three recent colors, newest first
        if (owner.recentIndexes.size() < 3) {
            // A color already in the list stays where it is and is not moved to the front.
            if (!owner.recentIndexes.contains(color)) {
                owner.recentIndexes.add(0, color);
            }
        } else if (!owner.recentIndexes.contains(Integer.valueOf(color))) {
            // A full list drops its oldest (last) entry before inserting, e.g. [A,B,C] picking D
            // gives [D,A,B].
            owner.recentIndexes.remove(owner.recentIndexes.size() - 1);
            owner.recentIndexes.add(0, Integer.valueOf(color));
        }
        // Gson writes the Integers as JSON numbers, e.g. [5,3].
        String json = gson.toJson(owner.recentIndexes);
        SharedPreferences.Editor edit = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE).edit();
        edit.putString("RECENT_COLOR", json);
        edit.apply();

        // Reads back the value just applied, which the in-memory preferences already hold.
        String valueStr = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE).getString("RECENT_COLOR", "");

        Type listType = new RecentColorTypeToken(this).getType();

        // Decoded as List<String>, so Gson turns the numbers into strings such as "5".
        owner.recentColors = gson.fromJson(valueStr, listType);
        // A new adapter is set on each pick so the strip shows the updated history.
        owner.recentList.setAdapter(new RecentColorAdapter(owner.context,
                owner.recentColors, new BgSelectionListener(owner)));
        ((DisplayActivity) owner.context).hideShadowLayout.setVisibility(View.VISIBLE);
        ((DisplayActivity) owner.context).shadowContentLayout.setVisibility(View.GONE);
        ((DisplayActivity) owner.context).bgImage.setImageDrawable(null);
        ((DisplayActivity) owner.context).bgImage.setBackgroundColor(color);
    }
}
