/*
 * Applies a recent palette to the active text. It clears the palette list's selection, then splits
 * the saved entry at that position at its commas to get the shader colours.
 */
package app.editor.decor;

import com.main.all.DisplayActivity;

public class MultiColorSelectionListener {

    public final ColorsPagerAdapter panel;

    public MultiColorSelectionListener(ColorsPagerAdapter panel) {
        this.panel = panel;
    }

    public void onSelect(int position) {
        ColorPaletteAdapter adapter = (ColorPaletteAdapter) panel.paletteRecycler.getAdapter();
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
        DisplayActivity activity = (DisplayActivity) panel.context;
        activity.applyTextChanges();
        activity.activeTextView.setShaderMultiColor(panel.savedColors.get(position).split(","));
    }
}
