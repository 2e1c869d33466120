/*
 * Scales dp by the screen density: 8dp at density 2 gives 16px.
 */
package app.util.display;

import android.content.Context;

public class DisplayUnits {

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
