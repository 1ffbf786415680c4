/*
 * Lists the ad network kinds as plain constants, with no fields or behavior of their own.
 */
package brilalia.ads.sdk.data;

public enum AdNetworkType {
    ADMOB,
    MANAGER,
    FAN,
    UNITY,
    IRONSOURCE,
    APPLOVIN,
    APPLOVIN_MAX,
    APPLOVIN_DISCOVERY,
    STARTAPP,
    WORTISE,
    FAN_BIDDING_ADMOB,
    FAN_BIDDING_AD_MANAGER,
    FAN_BIDDING_APPLOVIN_MAX,
    FAN_BIDDING_IRONSOURCE
}
