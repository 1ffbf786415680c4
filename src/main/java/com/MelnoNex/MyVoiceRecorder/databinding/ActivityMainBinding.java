/*
 * Finds the main screen's views once by id after inflating its layout: the app bar with its
 * toolbar and title, a bar area with its content frame, and the bottom navigation. The private
 * constructor makes inflate the only way to build one.
 */
package com.MelnoNex.MyVoiceRecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.MelnoNex.MyVoiceRecorder.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of activity_main, written by hand as no Android Gradle plugin generates it here.
 */
public final class ActivityMainBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appbarLayout;
    public final LinearLayout lytBar;
    public final FrameLayout lytBarContent;
    public final BottomNavigationView navigation;
    public final TextView title;
    public final Toolbar toolbar;

    private ActivityMainBinding(View root) {
        // The main layout's top element must be a CoordinatorLayout, or this cast throws.
        rootView = (CoordinatorLayout) root;
        // Missing ids give null fields here rather than an error.
        appbarLayout = root.findViewById(R.id.appbar_layout);
        lytBar = root.findViewById(R.id.lyt_bar);
        lytBarContent = root.findViewById(R.id.lyt_bar_content);
        navigation = root.findViewById(R.id.navigation);
        title = root.findViewById(R.id.title);
        toolbar = root.findViewById(R.id.toolbar);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back detached.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
