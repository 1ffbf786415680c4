/*
 * Robolectric tests of the ad rules, run through a started main screen. Each test turns ads on
 * first and restores the default ad settings afterwards, because AppConfig.ads is static and would
 * otherwise carry into later tests.
 */
package com.MelnoNex.MyVoiceRecorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.MelnoNex.MyVoiceRecorder.activity.ActivityMain;
import com.MelnoNex.MyVoiceRecorder.data.ThisApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void enableAds() {
        AppConfig.ads.ad_enable = true;
    }

    @After
    public void resetConfig() {
        AppConfig.ads = new AppConfig.Ads();
    }

    private static int banners() throws Exception {
        ActivityMain main = StartTest.start();
        // Counts the views the ad library added to the banner container of a newly started main
        // screen.
        return ((ViewGroup) main.findViewById(R.id.ad_container)).getChildCount();
    }

    @Test
    public void bannerShowsOnlyWithAdsOnAndNotForPremium() throws Exception {
        assertEquals(1, banners());
        // A recorded purchase of the billing product hides the banner even though ads stay on.
        ThisApp.pref().setPurchased(AppConfig.billing.billing_product_id, true);
        assertEquals(0, banners());
        ThisApp.pref().setPurchased(AppConfig.billing.billing_product_id, false);
        AppConfig.ads.ad_enable = false;
        assertEquals(0, banners());
    }

    @Test
    public void interstitialComesOnEveryIntervalthTabSwitch() throws Exception {
        AppConfig.ads.ad_inters_interval = 2;
        ActivityMain main = StartTest.start();
        int[] tabs = {R.id.nav_history, R.id.nav_home, R.id.nav_history, R.id.nav_home};
        // Cumulative dialog counts after each click: with interval 2, the second and fourth
        // switches each show one, giving 0, 1, 1, 2.
        int[] shown = {0, 1, 1, 2};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown[i], ShadowDialog.getShownDialogs().size());
        }
    }
}
