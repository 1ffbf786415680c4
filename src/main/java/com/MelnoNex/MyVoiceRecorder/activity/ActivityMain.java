/*
 * Hosts the home and history fragments in one frame, switched by the bottom navigation, under a
 * toolbar whose bar content slides as the app bar collapses. Both fragments are added once with
 * history hidden, and displayFragment hides the currently selected fragment and shows the target,
 * which is tracked in selectedFragment. The activity also sets up ads, the update and review
 * prompts, the options menu and a double-back exit.
 */
package com.MelnoNex.MyVoiceRecorder.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.MelnoNex.MyVoiceRecorder.AppConfig;
import com.MelnoNex.MyVoiceRecorder.R;
import com.MelnoNex.MyVoiceRecorder.advertise.AdNetworkHelper;
import com.MelnoNex.MyVoiceRecorder.databinding.ActivityMainBinding;
import com.MelnoNex.MyVoiceRecorder.fragment.FragmentHistory;
import com.MelnoNex.MyVoiceRecorder.fragment.FragmentHome;
import com.MelnoNex.MyVoiceRecorder.utils.Tools;
import com.MelnoNex.MyVoiceRecorder.utils.UpdateAndReview;

public class ActivityMain extends AppCompatActivity {

    /**
     * True from onStart until this activity's onDestroy; it is static, so other classes in the
     * package can read it.
     */
    static boolean active = false;

    private ActivityMainBinding binding;
    private FragmentManager fm;
    private FragmentHome fragmentHome;
    private FragmentHistory fragmentHistory;
    /**
     * Must point to the visible fragment before displayFragment runs, because that fragment is the
     * one hidden; onCreate sets it to the home fragment first.
     */
    private Fragment selectedFragment;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * never exits.
     */
    private long exitTime = 0;
    private AdNetworkHelper adNetworkHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initComponent();
        prepareAds();
        selectedFragment = fragmentHome;
        displayFragment(R.id.nav_home, getString(R.string.menu_home));

        Tools.RTLMode(getWindow());
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(null);
        Tools.changeOverflowMenuIconColor(binding.toolbar, getColor(R.color.toolbarIconText));
    }

    private void initComponent() {
        fm = getSupportFragmentManager();
        fragmentHome = FragmentHome.instance();
        fragmentHistory = FragmentHistory.instance();

        // Both fragments stay added for the activity's lifetime; switching only hides and shows
        // them, so each keeps its state.
        fm.beginTransaction().add(R.id.frame_layout, fragmentHome, getString(R.string.menu_home)).commit();
        fm.beginTransaction().add(R.id.frame_layout, fragmentHistory, getString(R.string.menu_history)).hide(fragmentHistory).commit();

        binding.navigation.setOnItemSelectedListener(item -> {
            displayFragment(item.getItemId(), item.getTitle().toString());
            // Called on every navigation selection, including reselecting the current item.
            showInterstitialAd();
            return true;
        });

        binding.appbarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int seekOffset = Math.abs(verticalOffset);
            int maxScroll = appBarLayout.getTotalScrollRange();
            int barContentHeight = binding.lytBarContent.getHeight();
            // Skips the update while the app bar cannot scroll, which also avoids dividing by
            // zero.
            if (maxScroll <= 0) return;
            // Moves the bar in proportion to the collapse: an offset of -100 with a range of 200
            // and a content height of 56 gives 100*56/200 = 28 px.
            int moveYBarLayout = seekOffset * barContentHeight / maxScroll;
            binding.lytBar.setTranslationY(moveYBarLayout);
        });
    }

    public void displayFragment(int selectedRes, String title) {
        if (selectedRes == R.id.nav_home) {
            // The home tab shows the app name instead of the menu item title.
            title = getString(R.string.app_name);
            fm.beginTransaction().hide(selectedFragment).show(fragmentHome).commit();
            selectedFragment = fragmentHome;
        } else if (selectedRes == R.id.nav_history) {
            fm.beginTransaction().hide(selectedFragment).show(fragmentHistory).commit();
            selectedFragment = fragmentHistory;
            // History data is refreshed each time its tab is shown.
            fragmentHistory.updateData();
        }
        binding.title.setText(title);
    }

    @Override
    public void onBackPressed() {
        doExitApp();
    }

    public void doExitApp() {
        // A second press within 2000 ms of the first exits. A later press starts the cycle again
        // with a toast and a review prompt.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            UpdateAndReview.showInAppReview(this);
            Toast.makeText(this, R.string.press_again_exit_app, Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The update check starts here, and its listener is stopped in onStop.
        UpdateAndReview.checkGooglePlayUpdate(this);
        UpdateAndReview.prepareInAppReview(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        UpdateAndReview.checkGooglePlayUpdateStopListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_main, menu);
        MenuItem menuItem = menu.findItem(R.id.action_remove_ads);
        if (menuItem != null) {
            // The remove-ads item shows only when billing is enabled in AppConfig.
            menuItem.setVisible(AppConfig.billing.billing_enable);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_remove_ads) {
            ActivityBilling.navigate(this);
        } else if (item.getItemId() == R.id.action_more_app) {
            Tools.directLinkAction(this, AppConfig.general.more_apps_url);
        } else if (item.getItemId() == R.id.action_rate_app) {
            Tools.rateAction(this);
        } else if (item.getItemId() == R.id.action_about) {
            Tools.aboutAction(this);
        }
        // Handled items still fall through to super, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void prepareAds() {
        adNetworkHelper = new AdNetworkHelper(this);
        adNetworkHelper.init();
        adNetworkHelper.updateConsentStatus();
        adNetworkHelper.loadBannerAd(AppConfig.ads.ad_main_banner);
    }

    public void showInterstitialAd() {
        adNetworkHelper.showInterstitialAd(AppConfig.ads.ad_main_interstitial);
    }

}
