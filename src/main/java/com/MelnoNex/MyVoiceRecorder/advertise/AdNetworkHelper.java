package com.MelnoNex.MyVoiceRecorder.advertise;

import android.app.Activity;

import com.MelnoNex.MyVoiceRecorder.AppConfig;
import com.MelnoNex.MyVoiceRecorder.R;
import com.MelnoNex.MyVoiceRecorder.utils.BillingHelper;

import brilalia.ads.sdk.AdNetwork;

/**
 * The app's entry to the ads library: nothing shows when ads are off in AppConfig, when the
 * placement asked for is off, or when the user has bought the subscription that removes ads.
 */
public class AdNetworkHelper {

    private final Activity activity;
    private int interstitialCalls = 0;

    public AdNetworkHelper(Activity activity) {
        this.activity = activity;
    }

    private static boolean enabled(boolean placement) {
        return AppConfig.ads.ad_enable && placement && !BillingHelper.checkPurchased();
    }

    public void init() {
        if (enabled(true)) AdNetwork.init(activity, AppConfig.ads.ad_networks, AppConfig.ads.retry_from_start_max);
    }

    public void updateConsentStatus() {
        if (enabled(AppConfig.ads.ad_enable_gdpr)) AdNetwork.updateConsentStatus(activity);
    }

    public void loadBannerAd(boolean enable) {
        if (enabled(enable)) AdNetwork.loadBanner(activity, activity.findViewById(R.id.ad_container));
    }

    // Only every ad_inters_interval-th call shows one.
    public void showInterstitialAd(boolean enable) {
        if (enabled(enable && AppConfig.ads.ad_enable_interstitial)
                && ++interstitialCalls % AppConfig.ads.ad_inters_interval == 0) {
            AdNetwork.showInterstitial(activity);
        }
    }
}
