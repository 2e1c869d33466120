/*
 * Checks the premium screen against BillingProcessor purchases that the tests set through its
 * static setBought, and against the KEY_PURCHESED preference that records a subscription.
 * openPremium goes through the home button, pauses home and idles so billing can connect.
 * homeBanner later resumes that same home to see whether its banner shows. After each test the
 * static purchase state is reset, so one test's purchase is not seen by the next.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.MyAdActivity;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdView;
import com.name.shadow.maker.free.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.base.Prefs;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    private ActivityController<MyAdActivity> home;

    @After
    public void unbuy() {
        // An empty setBought leaves no product owned for the next test.
        BillingProcessor.setBought();
    }

    /** Home -> premium, and billing connects. */
    private PremiumActivity openPremium() {
        home = Robolectric.buildActivity(MyAdActivity.class).setup();
        home.get().findViewById(R.id.btnPremium).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // Home is paused as it would be when another screen opens, so the later resume in
        // homeBanner runs against the new purchase state.
        home.pause();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        // Idling lets billing connect before any button is tapped. Without it, taps do nothing, as
        // subscribeWaitsForBilling shows.
        shadowOf(Looper.getMainLooper()).idle();
        return premium;
    }

    private boolean purchased() {
        return Prefs.Companion.getBoolean("KEY_PURCHESED", false);
    }

    private AdView homeBanner() {
        return home.resume().get().findViewById(R.id.adView);
    }

    @Test
    public void unpaidSubscribeFailsAndBannerShows() {
        // The flag starts true while no product is owned, and the premium screen clears it once
        // billing reports nothing.
        Prefs.Companion.putBoolean("KEY_PURCHESED", true); // a lapsed subscription
        PremiumActivity premium = openPremium();
        assertFalse(purchased());
        for (int id : new int[]{R.id.iv_7_days, R.id.iv_1_month, R.id.iv_12_month}) {
            // Toasts are reset for each button, so every message checked comes from that button's
            // click.
            ShadowToast.reset();
            premium.findViewById(id).performClick();
            assertEquals("Something went wrong !", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(purchased());
        assertFalse(premium.isFinishing());
        // Back home with nothing bought, the banner is visible and an ad request has been made.
        AdView banner = homeBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNotNull(banner.getLastRequest());
    }

    @Test
    public void subscribeWaitsForBilling() {
        // The activity is only created and never idled, so billing has not connected and a tap
        // shows no toast.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).create().get();
        premium.findViewById(R.id.iv_7_days).performClick();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void restoredSubscriptionUnlocksAndReturnsHome() {
        // The yearly product is owned before the screen opens. Connecting restores it: the flag is
        // set, premium finishes and starts home, and home's banner hides.
        BillingProcessor.setBought("com.nameart.yearly");
        PremiumActivity premium = openPremium();
        assertTrue(purchased());
        assertTrue(premium.isFinishing());
        Intent next = shadowOf(premium).getNextStartedActivity();
        assertEquals(MyAdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, homeBanner().getVisibility());
    }

    @Test
    public void notNowAndBackLeave() {
        // Each button gets its own fresh premium screen, because a click finishes the screen it
        // was on.
        for (int id : new int[]{R.id.tv_notnow, R.id.back_btbn}) {
            PremiumActivity premium = openPremium();
            premium.findViewById(id).performClick();
            assertTrue(premium.isFinishing());
        }
    }

    @Test
    public void infoShowsTheTerms() {
        openPremium().findViewById(R.id.iv_info).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
