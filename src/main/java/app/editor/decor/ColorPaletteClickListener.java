/*
 * Applies a tapped multi-colour palette to the active text and records it in a short recent list.
 * The click marks the row selected, clears any selection in the recent adapter and updates the
 * recent list. It then saves that list as JSON in preferences, reads it back into savedColors and
 * rebuilds the recent adapter from it. Last, it applies the colours to the activity's active text
 * view.
 */
package app.editor.decor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.MyApplication;
import com.main.all.DisplayActivity;

public class ColorPaletteClickListener implements View.OnClickListener {

    public final ColorPaletteAdapter adapter;
    public final int position;
    public final String[] colors;

    public ColorPaletteClickListener(
            ColorPaletteAdapter adapter,
            int position,
            String[] colors
    ) {
        this.adapter = adapter;
        this.position = position;
        this.colors = colors;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        MultiColorController controller = adapter.owner;
        String paletteKey = adapter.colorList.get(position);

        controller.panel.recentLabel.setVisibility(View.VISIBLE);
        controller.panel.recentContainer.setVisibility(View.VISIBLE);

        // Setting the recent adapter's selection to -1 leaves only the palette row highlighted.
        if (controller.panel.recentRecycler.getAdapter() != null) {
            ((RecentMultiColorAdapter)
                    controller.panel.recentRecycler.getAdapter()).selectedPosition = -1;

            ((RecentMultiColorAdapter)
                    controller.panel.recentRecycler.getAdapter()).notifyDataSetChanged();
        }

        // New palettes go to the front, and once the list has three or more entries the last one
        // is dropped first. With [A, B, C], tapping D gives [D, A, B]. A palette already in the
        // list is not moved, so tapping A leaves it unchanged.
        if (controller.panel.recentColors.size() < 3) {
            if (!controller.panel.recentColors.contains(paletteKey)) {
                controller.panel.recentColors.add(0, paletteKey);
            }
        } else {
            if (!controller.panel.recentColors.contains(paletteKey)) {
                controller.panel.recentColors.remove(controller.panel.recentColors.size() - 1);
                controller.panel.recentColors.add(0, paletteKey);
            }
        }

        String serializedColors = controller.gson.toJson(controller.panel.recentColors);

        SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("RECENT_MULTI_COLOR", serializedColors);
        editor.apply();

        // apply updates the in-memory preferences at once, so this read returns the string just
        // written, even before it reaches disk.
        SharedPreferences savedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
        serializedColors = savedPreferences.getString("RECENT_MULTI_COLOR", "");

        controller.panel.savedColors =
                controller.gson.fromJson(
                        serializedColors,
                        new RecentColorsTypeToken(controller).getType()
                );

        controller.panel.recentRecycler.setAdapter(
                new RecentMultiColorAdapter(
                        controller.panel.context,
                        controller.panel.savedColors,
                        new MultiColorSelectionListener(controller.panel)
                )
        );

        ((DisplayActivity) controller.panel.context).applyTextChanges();
        ((DisplayActivity) controller.panel.context).activeTextView.setShaderMultiColor(colors);
    }
}
