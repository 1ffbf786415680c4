/*
 * Looks up each view of the billing screen by id in a newly inflated layout and keeps it in a
 * public final field, so callers reach views without searching again. The private constructor
 * leaves inflate as the only way to build one. getRoot gives the top view, which inflate leaves
 * unattached to any parent.
 */
package com.MelnoNex.MyVoiceRecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.MelnoNex.MyVoiceRecorder.R;

/**
 * View binding of activity_billing, written by hand as no Android Gradle plugin generates it here.
 */
public final class ActivityBillingBinding {
    private final LinearLayout rootView;
    public final ImageButton btBack;
    public final Button btSubscriptionMonthly;
    public final Button btSubscriptionWeekly;
    public final Button btSubscriptionYearly;
    public final CardView cardPremium;
    public final TextView currentPlan;
    public final ImageView icon;
    public final TextView message;
    public final NestedScrollView nestedScroll;
    public final ProgressBar progressLoading;
    public final LinearLayout subscribeLyt;
    public final Toolbar toolbar;
    public final TextView upgradeMessage;
    public final TextView upgradeTitle;

    private ActivityBillingBinding(View root) {
        // Throws ClassCastException if the layout's top element is not a LinearLayout.
        rootView = (LinearLayout) root;
        // findViewById returns null for an id the layout lacks, so a field can be null with no
        // error until it is used.
        btBack = root.findViewById(R.id.bt_back);
        btSubscriptionMonthly = root.findViewById(R.id.bt_subscription_monthly);
        btSubscriptionWeekly = root.findViewById(R.id.bt_subscription_weekly);
        btSubscriptionYearly = root.findViewById(R.id.bt_subscription_yearly);
        cardPremium = root.findViewById(R.id.card_premium);
        currentPlan = root.findViewById(R.id.current_plan);
        icon = root.findViewById(R.id.icon);
        message = root.findViewById(R.id.message);
        nestedScroll = root.findViewById(R.id.nested_scroll);
        progressLoading = root.findViewById(R.id.progress_loading);
        subscribeLyt = root.findViewById(R.id.subscribe_lyt);
        toolbar = root.findViewById(R.id.toolbar);
        upgradeMessage = root.findViewById(R.id.upgrade_message);
        upgradeTitle = root.findViewById(R.id.upgrade_title);
    }

    public static ActivityBillingBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false returns the inflated root itself, detached. The layout
        // attributes on the root's XML element are not turned into layout params here.
        return new ActivityBillingBinding(inflater.inflate(R.layout.activity_billing, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
