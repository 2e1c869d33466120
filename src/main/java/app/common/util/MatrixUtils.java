package app.common.util;

import app.core.base.Utils;

public class MatrixUtils {

    /** A template keeps a sticker's matrix relative to the canvas width, as it keeps its texts. */
    public static float convertValue(int width, float value) {
        // Width 1080 with value 50 gives 540 pixels; the int width widens to float.
        return Utils.toPixels(width, value);
    }
}
