/*
 * Drives the main screen's toolbar menu and back button after a full app launch through
 * StartTest.start, checking that each menu item opens its dialog, its web page or its activity.
 * Results are read from the shadow activity's record of started intents, since Robolectric records
 * them without opening anything. AppConfig.billing is static and one test changes it, so it is
 * replaced with a new Billing after every test so that the change does not carry into the next
 * test.
 */
package com.MelnoNex.MyVoiceRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.MelnoNex.MyVoiceRecorder.activity.ActivityBilling;
import com.MelnoNex.MyVoiceRecorder.activity.ActivityMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private ActivityMain main;

    @Before
    public void setUp() throws Exception {
        main = StartTest.start();
    }

    @After
    public void resetConfig() {
        AppConfig.billing = new AppConfig.Billing();
    }

    private MenuItem item(int id) {
        // invalidateOptionsMenu only schedules the rebuild, and idling the main looper runs it.
        // Without this, a visibility read after changing AppConfig would still reflect the old
        // menu.
        main.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private Intent select(int id) {
        main.onOptionsItemSelected(item(id));
        // Null when the item starts no activity, as for About; select's result is ignored in that
        // test.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aboutShowsItsDialog() {
        select(R.id.action_about);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moreAppsAndRateOpenTheirPages() {
        Intent moreApps = select(R.id.action_more_app);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals(AppConfig.general.more_apps_url, moreApps.getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.MelnoNex.MyVoiceRecorder", select(R.id.action_rate_app).getDataString());
    }

    @Test
    public void removeAdsShowsOnlyWithBillingAndOpensTheSubscription() {
        // billing_enable starts false here, so the item is hidden until the flag is set and the
        // menu is rebuilt by item().
        assertFalse(item(R.id.action_remove_ads).isVisible());
        AppConfig.billing.billing_enable = true;
        assertTrue(item(R.id.action_remove_ads).isVisible());
        assertEquals(ActivityBilling.class.getName(), select(R.id.action_remove_ads).getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        // The first press only shows the toast and leaves the activity running. Only a second
        // press finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
