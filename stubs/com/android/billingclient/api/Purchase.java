/* Part of the Play Billing client stand-in: see BillingClient. */
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String productId;
    private final String purchaseToken;
    private final boolean acknowledged;

    Purchase(String productId, String purchaseToken, boolean acknowledged) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    /**
     * Built from the token here. The real class reads the order id from the purchase data.
     */
    public String getOrderId() {
        return "order-" + purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return List.of(productId);
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    // The stand-in has no pending purchases.
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
