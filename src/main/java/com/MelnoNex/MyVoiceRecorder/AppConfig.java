/*
 * Groups the app's tunable settings into three static nested classes: General, Billing and Ads.
 * Their public, mutable fields carry default values as field initializers, so a fresh instance of
 * any of them starts from these values. The outer class adds two compile-time switches, extends
 * AppConfigExt and implements Serializable.
 */
package com.MelnoNex.MyVoiceRecorder;

import com.MelnoNex.MyVoiceRecorder.utils.AppConfigExt;
import com.MelnoNex.MyVoiceRecorder.utils.BillingHelper;

import brilalia.ads.sdk.data.AdNetworkType;

import java.io.Serializable;

public class AppConfig extends AppConfigExt implements Serializable {
    /**
     * Both flags are static final boolean constants, so javac copies their values into every class
     * that reads them. After changing one, every class that uses it must be recompiled, and
     * branches guarded by these flags are fixed at build time.
     */
    public static final boolean USE_REMOTE_CONFIG = false;
    public static final boolean RTL_LAYOUT = false;

    /**
     * This is a static nested class, so it can be created with new AppConfig.General() without an
     * outer AppConfig instance. The same holds for Billing and Ads.
     */
    public static class General {
        public String prefix_filename = "record_";
        public String non_playstore_market_android = "";
        //Count item when pagination used in listing
        public Integer listing_pagination_count = 20;
        //Show prompt to user for app review after open it for several times
        public Integer show_app_review_after_open = 0;
        public String privacy_policy_url = "https://studio.example/privacy.html";
        public String more_apps_url = "https://play.google.com/store/apps/dev?id=0000000000000000000";
        public String contact_us_url = "https://studio.example/";
    }

    public static class Billing {
        /**
         * billing_enable and ad_enable both default to false, while the per-period and
         * per-placement flags default to true. This class itself enforces no link between a master
         * switch and its finer flags; they are only grouped together.
         */
        public boolean billing_enable = false;
        public String billing_product_id = "subscription_product_id";
        public boolean billing_weekly_enable = true;
        public boolean billing_monthly_enable = true;
        public boolean billing_yearly_enable = true;
        public int billing_feature_use_limit = 5;
        public BillingHelper.FeatureUseType billing_feature_use_type = BillingHelper.FeatureUseType.DAILY;
    }

    public static class Ads {
        public boolean ad_enable = false;
        /**
         * The array initializer holds three entries in the order ADMOB, FAN, IRONSOURCE. The field
         * is public and not final, so the whole array or its elements can be replaced at runtime.
         */
        public AdNetworkType[] ad_networks = {AdNetworkType.ADMOB, AdNetworkType.FAN, AdNetworkType.IRONSOURCE};
        /**
         * Like the other count fields here, this is a boxed Integer, so it can be set to null.
         * Unboxing a null into an int throws NullPointerException.
         */
        public Integer retry_from_start_max = 2;

        public boolean ad_enable_gdpr = true;

        public boolean ad_main_banner = true;
        public boolean ad_splash_open_app = true;
        public boolean ad_global_open_app = true;
        public boolean ad_enable_interstitial = true;
        public boolean ad_main_interstitial = true;
        public boolean ad_history_details_banner = true;
        public boolean ad_replace_unsupported_open_app_with_interstitial_on_splash = true;

        public Integer limit_time_open_app_loading = 10;
        public Integer ad_inters_interval = 5;


        public String ad_admob_publisher_id = "pub-1";
        public String ad_admob_banner_unit_id = "ca-app-pub-1/6300978111";
        public String ad_admob_interstitial_unit_id = "ca-app-pub-1/1033173712";
        public String ad_admob_rewarded_unit_id = "ca-app-pub-1/5224354917";
        public String ad_admob_open_app_unit_id = "ca-app-pub-1/3419835294";

        public String ad_manager_banner_unit_id = "/6499/example/banner";
        public String ad_manager_interstitial_unit_id = "/6499/example/interstitial";
        public String ad_manager_rewarded_unit_id = "/6499/example/rewarded";
        public String ad_manager_open_app_unit_id = "/6499/example/app-open";

        public String ad_fan_banner_unit_id = "YOUR_PLACEMENT_ID";
        public String ad_fan_interstitial_unit_id = "YOUR_PLACEMENT_ID";
        public String ad_fan_rewarded_unit_id = "YOUR_PLACEMENT_ID";

        public String ad_ironsource_app_key = "123";
        public String ad_ironsource_banner_unit_id = "DefaultBanner";
        public String ad_ironsource_rewarded_unit_id = "DefaultRewardedVideo";
        public String ad_ironsource_interstitial_unit_id = "DefaultInterstitial";

        public String ad_unity_game_id = "123";
        public String ad_unity_banner_unit_id = "Banner_Android";
        public String ad_unity_rewarded_unit_id = "Rewarded_Android";
        public String ad_unity_interstitial_unit_id = "Interstitial_Android";

        public String ad_applovin_banner_unit_id = "123";
        public String ad_applovin_interstitial_unit_id = "123";
        public String ad_applovin_rewarded_unit_id = "123";
        public String ad_applovin_open_app_unit_id = "123";
        public String ad_applovin_banner_zone_id = "123";
        public String ad_applovin_interstitial_zone_id = "123";
        public String ad_applovin_rewarded_zone_id = "123";

        public String ad_startapp_app_id = "0";

        public String ad_wortise_app_id = "test-app-id";
        public String ad_wortise_banner_unit_id = "test-banner";
        public String ad_wortise_interstitial_unit_id = "test-interstitial";
        public String ad_wortise_rewarded_unit_id = "test-rewarded";
        public String ad_wortise_open_app_unit_id = "test-app-open";
    }
}
