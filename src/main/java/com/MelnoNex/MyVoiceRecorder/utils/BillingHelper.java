/*
 * Wraps the Play Billing client for one subscription product. initAndConnect builds the client and
 * connects, and a successful setup starts two asynchronous queries: one restores owned purchases
 * and one loads product details. Each callback sets its own finish flag, and whichever callback
 * finishes second calls onLoaded, so the listener gets products and ownership together in either
 * arrival order. Purchases made through launchPurchase come back through the client's update
 * listener, where they are acknowledged, recorded in app preferences and reported through
 * onReload. launchPurchase needs init to have run first, because billingClient stays null until
 * then.
 */
package com.MelnoNex.MyVoiceRecorder.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.MelnoNex.MyVoiceRecorder.AppConfig;
import com.MelnoNex.MyVoiceRecorder.data.ThisApp;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingHelper {
    private static final String TAG = BillingHelper.class.getSimpleName();

    private BillingClient billingClient;
    private List<ProductDetails> productDetailsList;
    private Activity activity;
    /**
     * The constructor replaces this default with the configured product id, and that id is used
     * for queries, matching and preference keys.
     */
    private String product_id = "up_premium_sub";
    private String productType = BillingClient.ProductType.SUBS;

    /**
     * Token of the matching purchase found by restorePurchase, handed to onLoaded as the current
     * subscription item.
     */
    private String currentPurchase = null;
    private String currentToken = null;
    /**
     * Both flags are reset by initAndConnect and set by their query callbacks; together they make
     * sure onLoaded fires only after both queries have answered.
     */
    private boolean productFinish;
    private boolean restoreFinish;

    private boolean purchased;

    /**
     * Reads only the stored preference, so it needs no connection and reports whatever restore or
     * acknowledgement last recorded.
     */
    public static boolean checkPurchased() {
        return ThisApp.pref().isPurchased(AppConfig.billing.billing_product_id);
    }

    private static final Map<String, String> DURATION_MAP;

    static {
        DURATION_MAP = new HashMap<>();
        DURATION_MAP.put("P1W", "/ 1 week");
        DURATION_MAP.put("P1M", "/ 1 month");
        DURATION_MAP.put("P3M", "/ 3 months");
        DURATION_MAP.put("P6M", "/ 6 months");
        DURATION_MAP.put("P1Y", "/ 1 year");
    }

    public BillingHelper(Activity activity) {
        this.activity = activity;
        this.product_id = AppConfig.billing.billing_product_id;
    }

    private ResponseListener responseListener;

    public interface ResponseListener {
        void onLoaded(List<ProductDetails> productDetailsList, boolean purchased, String currentSubItem);
        void onFailed(String errorMessage);
        void onReload(boolean complete);
    }

    public static enum FeatureUseType implements Serializable {
        DAILY, WEEKLY, MONTHLY
    }

    /**
     * Clearing the flags first keeps a repeated connect from treating results of an earlier round
     * as already finished.
     */
    public void initAndConnect() {
        productFinish = false;
        restoreFinish = false;
        init();
        startConnection();
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    public void init() {
        Log.d(TAG, "init");
        BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(ThisApp.get());
        // Runs after launchBillingFlow returns. onReload(false) is sent for every result,
        // including non-OK ones, and onReload(true) follows later from verifyPurchase once an
        // acknowledgement succeeds.
        billingClientBuilder.setListener((billingResult, list) -> {
            Log.d(TAG, "init : setListener");
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (Purchase purchase : list) {
                    verifyPurchase(purchase);
                }
            }
            if (responseListener != null) {
                Log.d(TAG, "init : onReload");
                responseListener.onReload(false);
            }
        });
        billingClientBuilder.enablePendingPurchases();
        billingClient = billingClientBuilder.build();
    }

    public void startConnection() {
        Log.d(TAG, "startConnection");
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only an OK setup starts the queries; any other result leaves the listener
                // without a callback.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK){
                    restorePurchase();
                    showProductsAvailable();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects right away with the same listener, so a successful reconnect runs
                // restore and product loading again.
                startConnection();
            }
        });
    }

    private void showProductsAvailable() {
        Log.d(TAG, "showProductsAvailable");
        // Asks for exactly one product, of the configured id and subscription type.
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                        List.of(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(product_id)
                                .setProductType(productType)
                                .build()))
                .build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    this.productDetailsList = productDetailsList;
                    productFinish = true;
                    Log.d(TAG, "showProductsAvailable : productFinish " + productDetailsList.size());
                    if (!productDetailsList.isEmpty()) {
                        // If restore has not answered yet, its own callback delivers onLoaded
                        // later. An empty list reports onFailed whatever the restore state is.
                        if (responseListener != null && restoreFinish) {
                            Log.d(TAG, "showProductsAvailable : responseListener");
                            responseListener.onLoaded(this.productDetailsList, purchased, currentPurchase);
                        }
                    } else {
                        if (responseListener != null)
                            responseListener.onFailed("Empty products");
                    }
                });
    }

    public void launchPurchase(ProductDetails productDetails, String offerToken) {
        Log.d(TAG, "launchPurchase | " + productDetails.getProductId());
        BillingFlowParams.ProductDetailsParams.Builder pBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        pBuilder.setProductDetails(productDetails);
        // An empty or null offer token is left unset, so the builder receives only the product
        // details.
        if (!TextUtils.isEmpty(offerToken))
            pBuilder.setOfferToken(offerToken);

        List productDetailsParamsList =
                List.of(
                        pBuilder.build()
                );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        // The purchase result arrives asynchronously in the listener set in init, not here.
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    void verifyPurchase(Purchase purchase) {
        Log.d(TAG, "verifyPurchase | " + purchase.getOrderId());
        // Purchases that are already acknowledged are skipped, so the preference is not touched
        // for them here; restorePurchase records those instead.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Ownership is stored only after the acknowledgement returns OK, so a failed
                    // acknowledgement leaves the preference unchanged.
                    ThisApp.pref().setPurchased(product_id, true);
                    if (responseListener != null) {
                        Log.d(TAG, "verifyPurchase : onReload");
                        responseListener.onReload(true);
                    }
                }
            });
        }
    }

    private void restorePurchase() {
        Log.d(TAG, "restoreOldPurchase");
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build();
        billingClient.queryPurchasesAsync(
                queryPurchasesParams,
                (billingResult, list) -> {
                    // Marked finished before the response code is checked, so after a non-OK
                    // result the product callback can still call onLoaded with the current
                    // purchased value.
                    restoreFinish = true;
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // An empty list clears both the flag and the preference. A non-empty list
                        // changes them only for a purchase that contains the product id and is in
                        // the PURCHASED state; otherwise neither is changed.
                        if (list.size() > 0) {
                            for (Purchase purchase : list) {
                                if (purchase.getProducts().contains(product_id)
                                        && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    purchased = true;
                                    currentPurchase = purchase.getPurchaseToken();
                                    currentToken = purchase.getPurchaseToken();
                                    Log.d(TAG, "restoreOldPurchase : Successfully restored");
                                    ThisApp.pref().setPurchased(product_id, true);
                                }
                            }
                        } else {
                            Log.d(TAG, "restoreOldPurchase : Oops, No purchase found");
                            purchased = false;
                            ThisApp.pref().setPurchased(product_id, false);
                        }
                        // For example, when product details arrive first, productFinish is already
                        // true here and this call delivers both results; when they arrive second,
                        // this branch is skipped and the product callback delivers them.
                        if (responseListener != null
                                && productFinish) {
                            Log.d(TAG, "restoreOldPurchase : responseListener");
                            responseListener.onLoaded(productDetailsList, purchased, currentPurchase);
                        }
                    }
                });
    }

    /**
     * For example, "P1M" becomes "/ 1 month", while an unmapped period such as "P2W" is returned
     * unchanged.
     */
    public static String convertDuration(String durationString) {
        if (DURATION_MAP.containsKey(durationString)) {
            return DURATION_MAP.get(durationString);
        } else {
            return durationString;
        }
    }

    /**
     * The callbacks read this field when they run, so a listener set after an answer has arrived
     * misses that onLoaded or onFailed.
     */
    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
