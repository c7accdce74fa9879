// Stand-in for play-services-wallet's IsReadyToPayRequest, written from its caller
// (FinanceTabFragment.kt): the readiness request, kept as the JSON it was made from.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}
