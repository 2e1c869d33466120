/*
 * Handles a tap on the palette button of the selected palette row. It opens the activity's custom
 * colour palette layout, then prepares its custom colour picker.
 */
package app.editor.decor;

import android.view.View;

import com.main.all.DisplayActivity;

public class ColorMoreClickListener implements View.OnClickListener {

    public final ColorPaletteAdapter adapter;

    public ColorMoreClickListener(ColorPaletteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The panel's context must be a DisplayActivity. Both calls go to it: the layout is opened
        // first, then the picker is set up on colorPaletteCardOne.
        MultiColorController controller = adapter.owner;

        ((DisplayActivity) controller.panel.context)
                .openClosedLayout(
                        ((DisplayActivity) controller.panel.context)
                                .customColorPaletteLayout
                );

        ((DisplayActivity) controller.panel.context)
                .setupCustomColorPicker(
                        ((DisplayActivity) controller.panel.context)
                                .colorPaletteCardOne,
                        1
                );
    }
}
