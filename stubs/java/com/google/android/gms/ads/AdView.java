// Stand-in for Google Mobile Ads' banner view (the ads library is not served here): it shows no ad,
// it only remembers that a banner was asked for.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdRequest lastRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    /**
     * Test hook; the library's AdView has none.
     */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
