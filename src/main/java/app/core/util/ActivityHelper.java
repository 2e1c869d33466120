package app.core.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class ActivityHelper {

    /** Gives the screen a dark status bar; a given top view is kept clear of it. */
    public static void setup(Activity activity, View topView) {
        activity.getWindow().setStatusBarColor(Color.BLACK);
        if (topView != null) {
            // Makes the view pad itself below the status bar instead of drawing under it.
            topView.setFitsSystemWindows(true);
        }
    }
}
