/*
 * Shows a banner ad in the given view and loads a fresh request, or hides the view once the stored
 * purchase flag is set.
 */
package app.core.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BaseActivity extends AppCompatActivity {

    /** Shows the banner until the user has bought premium. */
    public void loadBannerAd(AdView adView) {
        if (adView == null) {
            return;
        }
        // A missing flag counts as not bought, so the ad is shown.
        if (Prefs.Companion.getBoolean("KEY_PURCHESED", false)) {
            adView.setVisibility(View.GONE);
            return;
        }
        adView.setVisibility(View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
