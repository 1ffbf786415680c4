package brilalia.ads.sdk;

public final class R {
    private R(){}

    public static final class string {
        private string() {}
        public static int applovin_sdk_key = 2131886128;
        public static int admob_app_id = 2131886124;
    }

}
