/*
 * Shows the subscription screen. The three plan buttons start hidden, a BillingHelper is created
 * and connected, and its response listener drives the rest. onLoaded clears the loading state,
 * stores the product list, marks the plan as premium when the purchase check says so, and fills
 * the buttons from the first product's offers. onFailed offers a retry that reruns the whole
 * setup, and onReload reruns setup and, after a successful purchase, restarts the app from the
 * splash screen. View updates are posted to the UI thread 500 ms later.
 */
package com.MelnoNex.MyVoiceRecorder.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.MelnoNex.MyVoiceRecorder.AppConfig;
import com.MelnoNex.MyVoiceRecorder.R;
import com.MelnoNex.MyVoiceRecorder.databinding.ActivityBillingBinding;
import com.MelnoNex.MyVoiceRecorder.utils.BillingHelper;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

public class ActivityBilling extends AppCompatActivity {

    /**
     * A new helper is created on each initComponent run, including retries and reloads. The plan
     * button listeners read this field when clicked, so they use whichever helper was created
     * last.
     */
    private BillingHelper billingHelper;

    private ActivityBillingBinding binding;
    private List<ProductDetails> productDetailsList;
    /**
     * Only ever set to true here, once the purchase check reports premium; updatePlanStatus reads
     * it when its posted update runs.
     */
    private boolean premium;

    public static void navigate(Activity activity) {
        Intent intent = new Intent(activity, ActivityBilling.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        // Kept hidden until setButtonSubscribe finds a matching offer, so no button shows an empty
        // label.
        binding.btSubscriptionWeekly.setVisibility(View.GONE);
        binding.btSubscriptionMonthly.setVisibility(View.GONE);
        binding.btSubscriptionYearly.setVisibility(View.GONE);
        initComponent();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(null);
    }

    private void initComponent() {
        Log.d("BillingHelper", "initComponent");
        binding.btBack.setOnClickListener(view -> finish());

        // Both loading messages are posted with the same 500 ms delay, so they apply in call order
        // and the second replaces the first until onLoaded clears it.
        showLoading(getResources().getString(R.string.please_wait));
        billingHelper = new BillingHelper(this);
        billingHelper.initAndConnect();
        showLoading(getResources().getString(R.string.checking_purchase));

        // Retry and reload both go back through initComponent, which builds a fresh helper and
        // attaches a new listener to it.
        billingHelper.setResponseListener(new BillingHelper.ResponseListener() {
            @Override
            public void onLoaded(List<ProductDetails> productDetailsList, boolean isPremium, String currentPurchaseId) {
                showLoading(null);
                ActivityBilling.this.productDetailsList = productDetailsList;
                if(isPremium) {
                    ActivityBilling.this.premium = true;
                    updatePlanStatus();
                }
                // An empty list leaves all plan buttons hidden; only a non-empty list is turned
                // into buttons.
                if (!ActivityBilling.this.productDetailsList.isEmpty()) {
                    setButtonSubscribe(productDetailsList);
                }
            }

            @Override
            public void onFailed(String message) {
                new AlertDialog.Builder(ActivityBilling.this)
                        .setTitle(R.string.failed)
                        .setPositiveButton(R.string.RETRY, (dialog, which) -> initComponent())
                        .show();
            }

            @Override
            public void onReload(boolean isPurchasedSuccess) {
                    // Setup reruns on every reload, whether or not the purchase succeeded; the
                    // splash restart follows only on success.
                    initComponent();
                if(isPurchasedSuccess) {
                    ActivitySplash.restart(ActivityBilling.this);
                }
            }
        });

    }

    /**
     * Only the first product is read. Each of its offers is matched by the billing period of its
     * first pricing phase, an ISO 8601 duration such as P1W, P1M or P1Y. For example, a weekly
     * offer priced "$1.99" gets the label "$1.99 " followed by convertDuration("P1W"). Offers with
     * other periods are ignored, and when two offers share a period the later one's label and
     * offer token win.
     */
    private void setButtonSubscribe(List<ProductDetails> productDetailsList) {
        binding.subscribeLyt.postDelayed(() -> {
            ProductDetails productDetails = productDetailsList.get(0);
            if(productDetails==null){
                return;
            }
            if(productDetails.getSubscriptionOfferDetails()!=null){
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                Log.d("BillingHelper","SubscriptionOfferDetails : "+subscriptionOfferDetails.size());
                boolean haveWeekly=false;
                boolean haveMonthly=false;
                boolean haveYearly=false;
                for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetail : subscriptionOfferDetails) {
                    ProductDetails.PricingPhase pricingPhase = subscriptionOfferDetail.getPricingPhases().getPricingPhaseList().get(0);
                    String textBt = pricingPhase.getFormattedPrice() + " " + BillingHelper.convertDuration(pricingPhase.getBillingPeriod());
                    Log.d("BillingHelper","getBillingPeriod : "+pricingPhase.getBillingPeriod());

                    if (pricingPhase.getBillingPeriod().equals("P1W")) {
                        binding.btSubscriptionWeekly.setText(textBt);
                        binding.btSubscriptionWeekly.setOnClickListener(v -> billingHelper.launchPurchase(productDetails, subscriptionOfferDetail.getOfferToken()));
                        haveWeekly=true;
                    }

                    if (pricingPhase.getBillingPeriod().equals("P1M")) {
                        binding.btSubscriptionMonthly.setText(textBt);
                        binding.btSubscriptionMonthly.setOnClickListener(v -> billingHelper.launchPurchase(productDetails, subscriptionOfferDetail.getOfferToken()));
                        haveMonthly=true;
                    }

                    if (pricingPhase.getBillingPeriod().equals("P1Y")) {
                        binding.btSubscriptionYearly.setText(textBt);
                        binding.btSubscriptionYearly.setOnClickListener(v -> billingHelper.launchPurchase(productDetails, subscriptionOfferDetail.getOfferToken()));
                        haveYearly=true;
                    }

                }
                Log.d("BillingHelper","haveWeekly : "+haveWeekly);
                Log.d("BillingHelper","haveMonthly : "+haveMonthly);
                Log.d("BillingHelper","haveYearly : "+haveYearly);

                // A button shows only when its AppConfig flag is on and a matching offer was
                // found; for example, a yearly offer with billing_yearly_enable false stays
                // hidden.
                binding.btSubscriptionWeekly.setVisibility(AppConfig.billing.billing_weekly_enable && haveWeekly ? View.VISIBLE : View.GONE);
                binding.btSubscriptionMonthly.setVisibility(AppConfig.billing.billing_monthly_enable && haveMonthly ? View.VISIBLE : View.GONE);
                binding.btSubscriptionYearly.setVisibility(AppConfig.billing.billing_yearly_enable && haveYearly ? View.VISIBLE : View.GONE);
            }
        }, 500);
    }

    /**
     * Also delayed 500 ms, like the loading toggle. The premium branch swaps the title, message,
     * plan label and card colour.
     */
    private void updatePlanStatus() {
        binding.getRoot().postDelayed(() -> {
            if(premium) {
                binding.icon.setVisibility(View.VISIBLE);
                binding.upgradeTitle.setText(R.string.upgrade_title_premium);
                binding.upgradeMessage.setText(R.string.upgrade_message_premium);
                binding.currentPlan.setText(R.string.PREMIUM);
                binding.cardPremium.setCardBackgroundColor(getResources().getColor(R.color.premium));
            } else {
                binding.icon.setVisibility(View.GONE);
                binding.upgradeTitle.setText(R.string.upgrade_title);
                binding.upgradeMessage.setText(R.string.upgrade_message);
                binding.currentPlan.setText(R.string.FREE);
                binding.cardPremium.setCardBackgroundColor(getResources().getColor(R.color.free));
            }
        }, 500);
    }

    /**
     * A null or empty message hides the spinner and shows the scroll content; any other text shows
     * the spinner with that text and hides the content. The change runs 500 ms later on the main
     * looper.
     */
    private void showLoading(String message) {
        Handler handler=new Handler(getMainLooper());
        handler.postDelayed(()->{
            if(!TextUtils.isEmpty(message)){
                binding.progressLoading.setVisibility(View.VISIBLE);
                binding.message.setText(message);
                binding.nestedScroll.setVisibility(View.INVISIBLE);
            } else {
                binding.progressLoading.setVisibility(View.INVISIBLE);
                binding.message.setText("");
                binding.nestedScroll.setVisibility(View.VISIBLE);
            }
        },500);
    }

}
