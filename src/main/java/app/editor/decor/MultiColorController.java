/*
 * Holds the colour panel and a shared Gson used to read the stored recent palettes.
 */
package app.editor.decor;

import com.google.gson.Gson;

public class MultiColorController {

    public final ColorsPagerAdapter panel;
    public final Gson gson = new Gson();

    public MultiColorController(ColorsPagerAdapter panel) {
        this.panel = panel;
    }
}
