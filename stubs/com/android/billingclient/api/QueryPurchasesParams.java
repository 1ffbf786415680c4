/* Part of the Play Billing client stand-in: see BillingClient. Its own builder. */
package com.android.billingclient.api;

// Every product of the catalogue is a subscription, so the type is taken and not checked.
public class QueryPurchasesParams {

    public static QueryPurchasesParams newBuilder() {
        return new QueryPurchasesParams();
    }

    public QueryPurchasesParams setProductType(String productType) {
        return this;
    }

    public QueryPurchasesParams build() {
        return this;
    }
}
