// Stand-in for play-services-wallet's PaymentData, written from its callers (AppActivity.kt,
// GoodPaymentListFragment.kt): the JSON of a completed payment, read from a result intent. This
// billing stand-in never completes a payment, so no intent it delivers carries one.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** Null when the intent holds no payment data. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
