package com.MelnoNex.MyVoiceRecorder.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.MelnoNex.MyVoiceRecorder.AppConfig;
import com.MelnoNex.MyVoiceRecorder.R;
import com.MelnoNex.MyVoiceRecorder.data.ThisApp;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class UpdateAndReview {

    private static AppUpdateManager appUpdateManager;
    private static ReviewInfo reviewInfo;
    private static ReviewManager manager;
    private static InstallStateUpdatedListener installStateUpdatedListener;

    public static void checkGooglePlayUpdateStopListener() {
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    public static void checkGooglePlayUpdate(Activity context) {
        installStateUpdatedListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // After the update is downloaded, show a notification
                // and request user confirmation to restart the app.
                Snackbar snackbar =
                        Snackbar.make(
                                context.findViewById(android.R.id.content),
                                R.string.update_ready,
                                Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(
                        R.string.install, view -> {
                            if (appUpdateManager != null) {
                                appUpdateManager.completeUpdate();
                            }
                        });
                snackbar.show();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    if (installStateUpdatedListener != null) {
                        appUpdateManager.unregisterListener(installStateUpdatedListener);
                    }
                }
            }
        };
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(context);
        // Returns a task that yields the update information.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Before starting an update, register a listener for updates.
        appUpdateManager.registerListener(installStateUpdatedListener);
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, context, 200);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void prepareInAppReview(Context context) {
        manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                reviewInfo = task.getResult();
            } else {
                // There was some problem, continue regardless of the result.
                ((ReviewException) task.getException()).getErrorCode();
            }
        });
    }

    public static boolean showInAppReview(Activity context) {
        if (ThisApp.pref().getAppLaunchCounter() < AppConfig.general.show_app_review_after_open)
            return false;
        if (reviewInfo != null && manager != null) {
            ThisApp.pref().setAppLaunchCounter(0);
            Task<Void> flow = manager.launchReviewFlow(context, reviewInfo);
            flow.addOnCompleteListener(task -> {
                // The flow has finished. The API does not indicate whether the user
                // reviewed or not, or even whether the review dialog was shown. Thus, no
                // matter the result, we continue our app flow.
            });
            return true;
        }
        return false;
    }
}
