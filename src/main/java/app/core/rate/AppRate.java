/*
 * Shows a rate-the-app dialog unless KEY_RATED is stored. "Rate now" sets the flag, opens the
 * store page for this package and then forwards the click to the caller. "Later" hands the
 * caller's listener to the button directly, so the prompt shows again on the next call.
 */
package app.core.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.name.shadow.maker.free.R;

import app.core.base.Prefs;

public class AppRate {

    /** Asks the user to rate the app, until they have answered "rate now". */
    public static void start(Activity activity, DialogInterface.OnClickListener listener) {
        if (Prefs.Companion.getBoolean("KEY_RATED", false)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    // The flag is set before the store launch, so the prompt stops even when no
                    // app can open the store link.
                    Prefs.Companion.putBoolean("KEY_RATED", true);
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // A null listener is allowed; the dialog still closes.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                })
                .setNegativeButton(R.string.rate_later, listener)
                .show();
    }
}
