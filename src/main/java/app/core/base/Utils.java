package app.core.base;

public class Utils {

    /** Templates keep sizes and positions as a percentage of the canvas width. */
    public static float toPixels(float width, float value) {
        // Width 1080 with value 25 gives 270; a value of 0 gives 0.
        return width * value / 100f;
    }
}
