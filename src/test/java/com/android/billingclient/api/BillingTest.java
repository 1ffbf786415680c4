package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.MelnoNex.MyVoiceRecorder.AppConfig;
import com.MelnoNex.MyVoiceRecorder.R;
import com.MelnoNex.MyVoiceRecorder.StartTest;
import com.MelnoNex.MyVoiceRecorder.activity.ActivityBilling;
import com.MelnoNex.MyVoiceRecorder.activity.ActivityMain;
import com.MelnoNex.MyVoiceRecorder.activity.ActivitySplash;
import com.MelnoNex.MyVoiceRecorder.utils.BillingHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** In the billing stand-in's package, as only tests may set it to paid. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private ActivityBilling billing;

    @Before
    public void enableBilling() {
        // The remove-ads item is visible only while billing is enabled, so open() could not reach
        // the billing screen without this.
        AppConfig.billing.billing_enable = true;
    }

    @After
    public void reset() {
        AppConfig.billing = new AppConfig.Billing();
        BillingClient.paid = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void open() throws Exception {
        ActivityMain main = StartTest.start();
        shadowOf(main).clickMenuItem(R.id.action_remove_ads);
        // clickMenuItem only records the started intent, so the billing activity is built from it
        // here.
        billing = Robolectric.buildActivity(ActivityBilling.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
    }

    private String text(int id) {
        return ((TextView) billing.findViewById(id)).getText().toString();
    }

    private void buyWeekly() {
        billing.findViewById(R.id.bt_subscription_weekly).performClick();
        idle();
    }

    @Test
    public void showsTheOffersWithPriceAndPeriod() throws Exception {
        open();
        assertEquals(View.VISIBLE, billing.findViewById(R.id.nested_scroll).getVisibility());
        assertEquals("$0.99 / 1 week", text(R.id.bt_subscription_weekly));
        assertEquals("$2.99 / 1 month", text(R.id.bt_subscription_monthly));
        assertEquals("$19.99 / 1 year", text(R.id.bt_subscription_yearly));
    }

    @Test
    public void unpaidPurchaseKeepsTheFreePlan() throws Exception {
        open();
        buyWeekly();
        assertEquals(billing.getString(R.string.FREE), text(R.id.current_plan));
        assertFalse(BillingHelper.checkPurchased());
    }

    @Test
    public void paidPurchaseMakesPremiumAndRestarts() throws Exception {
        BillingClient.paid = true;
        open();
        buyWeekly();
        assertTrue(BillingHelper.checkPurchased());
        assertEquals(billing.getString(R.string.PREMIUM), text(R.id.current_plan));
        // After a successful purchase the screen starts the splash again.
        assertEquals(ActivitySplash.class.getName(), shadowOf(billing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownProductShowsTheFailureDialog() throws Exception {
        AppConfig.billing.billing_product_id = "unknown";
        open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(billing.getString(R.string.RETRY), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
