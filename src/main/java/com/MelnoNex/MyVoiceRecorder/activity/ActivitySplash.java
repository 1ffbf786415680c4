/*
 * Shows the splash layout, counts the launch, then after one second opens ActivityMain and
 * finishes. restart re-enters this screen in a fresh task, so the app starts over and the launch
 * is counted again.
 */
package com.MelnoNex.MyVoiceRecorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.MelnoNex.MyVoiceRecorder.R;
import com.MelnoNex.MyVoiceRecorder.data.ThisApp;

public class ActivitySplash extends AppCompatActivity {

    public static void restart(Activity activity) {
        Intent intent = new Intent(activity, ActivitySplash.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so no earlier screen stays
        // behind the restarted splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Counted for the in-app review, which UpdateAndReview offers after enough launches.
        ThisApp.pref().setAppLaunchCounter(ThisApp.pref().getAppLaunchCounter() + 1);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, ActivityMain.class));
            finish();
        }, 1000);
    }
}
