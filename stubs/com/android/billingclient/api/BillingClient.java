/*
 * Stand-in for the Play Billing client, which no registry serves here: only the members the app
 * calls. Its products come from catalogue.properties beside it, its purchases are kept in its own
 * preferences, and it answers later on the main thread as the real client does. It answers unpaid:
 * a launched purchase ends as cancelled, unless code among the tests sets paid.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class BillingClient {

    static boolean paid = false;

    private static final String ACKNOWLEDGED = "acknowledged:";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private final SharedPreferences purchases;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
        purchases = context.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Always reports OK on a later main-thread turn, and onBillingServiceDisconnected is never
     * called. The real client can fail setup or lose its connection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        Properties catalogue = new Properties();
        try (InputStream in = BillingClient.class.getResourceAsStream("catalogue.properties")) {
            catalogue.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            String offers = catalogue.getProperty(product.productId);
            if (offers == null) continue;
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = new ArrayList<>();
            for (String offer : offers.split(";")) {
                String[] fields = offer.trim().split(" ");
                offerDetails.add(new ProductDetails.SubscriptionOfferDetails(fields[0], fields[1], fields[2]));
            }
            found.add(new ProductDetails(product.productId, offerDetails));
        }
        main.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        main.post(() -> {
            if (!paid) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                return;
            }
            String token = UUID.randomUUID().toString();
            purchases.edit().putString(token, productId).commit();
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), List.of(new Purchase(productId, token, false)));
        });
        // Returns OK at once and shows no purchase screen, unlike the real client, which opens the
        // Play purchase flow.
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * Records the acknowledgement only in local preferences and always reports OK. The real client
     * sends it to Play and can fail.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        purchases.edit().putBoolean(ACKNOWLEDGED + params.purchaseToken, true).commit();
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    // Every product of the catalogue is a subscription, so all purchases are of the type asked.
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : purchases.getAll().entrySet()) {
            if (entry.getKey().startsWith(ACKNOWLEDGED)) continue;
            list.add(new Purchase((String) entry.getValue(), entry.getKey(), purchases.getBoolean(ACKNOWLEDGED + entry.getKey(), false)));
        }
        main.post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), list));
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored. The real call enables pending purchases, but this stub never produces any.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
    }

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
    }

    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
    }

    public interface AcknowledgePurchaseResponseListener {
        void onAcknowledgePurchaseResponse(BillingResult billingResult);
    }
}
