// Stand-in for play-services-wallet's PaymentsClient, written from its caller (FinanceTabFragment.kt).
// A billing stand-in that always answers unpaid: the device is never ready to pay, and every
// payment request ends cancelled, whatever the requests hold. No setting changes that.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forCanceled();
    }
}
