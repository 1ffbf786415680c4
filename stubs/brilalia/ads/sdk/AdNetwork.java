/*
 * Stand-in for the ads library (package brilalia.ads.sdk), which no registry serves here. It reaches
 * no ad network: a banner is one plain placeholder view and an interstitial one plain placeholder
 * dialog, so the app's own ad placements can run and be seen.
 */
package brilalia.ads.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import brilalia.ads.sdk.data.AdNetworkType;

public class AdNetwork {

    // The real library would try the networks in this order; the stand-in has none to try.
    public static void init(Activity activity, AdNetworkType[] networks, int retryFromStartMax) {
    }

    // The real library would ask the user for consent; the stand-in collects no data to ask for.
    public static void updateConsentStatus(Activity activity) {
    }

    public static void loadBanner(Activity activity, ViewGroup container) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.rgb(255, 224, 130));
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        container.removeAllViews();
        container.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    public static void showInterstitial(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Interstitial ad")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
