/*
 * Wraps one private preferences file holding a purchase flag per product id and the app launch
 * counter. Writes use apply, so they return before the value reaches disk.
 */
package com.MelnoNex.MyVoiceRecorder.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private final SharedPreferences prefs;

    public SharedPref(Context context) {
        prefs = context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE);
    }

    public boolean isPurchased(String productId) {
        // A product id that was never stored reads as not purchased.
        return prefs.getBoolean("PURCHASED_" + productId, false);
    }

    public void setPurchased(String productId, boolean purchased) {
        prefs.edit().putBoolean("PURCHASED_" + productId, purchased).apply();
    }

    public int getAppLaunchCounter() {
        return prefs.getInt("APP_LAUNCH_COUNTER", 0);
    }

    public void setAppLaunchCounter(int counter) {
        prefs.edit().putInt("APP_LAUNCH_COUNTER", counter).apply();
    }
}
