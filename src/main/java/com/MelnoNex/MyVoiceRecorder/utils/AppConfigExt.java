package com.MelnoNex.MyVoiceRecorder.utils;

import com.MelnoNex.MyVoiceRecorder.AppConfig;

/**
 * The settings objects the app reads as AppConfig.general, AppConfig.billing and AppConfig.ads;
 * with no remote config they keep the defaults that AppConfig gives.
 */
public class AppConfigExt {
    public static AppConfig.General general = new AppConfig.General();
    public static AppConfig.Billing billing = new AppConfig.Billing();
    public static AppConfig.Ads ads = new AppConfig.Ads();
}
