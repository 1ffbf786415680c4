/*
 * Static UI helpers, each acting only on the Activity, Window or View passed in and keeping no
 * state. formatDuration is the one pure function.
 */
package com.MelnoNex.MyVoiceRecorder.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.MelnoNex.MyVoiceRecorder.AppConfig;
import com.MelnoNex.MyVoiceRecorder.R;

import java.util.Locale;

public class Tools {

    public static void RTLMode(Window window) {
        // This only forces RTL; when the setting is off, the window keeps the direction the system
        // chose.
        if (AppConfig.RTL_LAYOUT) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    public static void changeOverflowMenuIconColor(Toolbar toolbar, int color) {
        Drawable drawable = toolbar.getOverflowIcon();
        if (drawable != null) {
            // mutate gives this icon its own drawable state, so the tint does not spread to other
            // views using the same resource.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void directLinkAction(Activity activity, String url) {
        // Throws ActivityNotFoundException if no installed app can view the URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void rateAction(Activity activity) {
        // Opens the store listing for this app's own package name.
        directLinkAction(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    public static void aboutAction(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_about_title)
                .setMessage(R.string.about_text)
                .setPositiveButton(R.string.OK, null)
                .show();
    }

    /**
     * SHOW_IMPLICIT is a soft request, and the view should hold focus for the keyboard to appear.
     */
    public static void showKeyboard(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Flags 0 hides the keyboard however it was shown.
     */
    public static void hideKeyboard(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showToastCenter(Activity activity, int message) {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    // Recording lengths as minutes and seconds, e.g. 65000 ms gives "01:05".
    public static String formatDuration(long millis) {
        // Integer division drops the leftover milliseconds, so 59999 ms shows 00:59. Minutes are
        // not capped at 59, so 3723000 ms gives 62:03.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
