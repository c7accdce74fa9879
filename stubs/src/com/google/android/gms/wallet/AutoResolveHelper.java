// Stand-in for play-services-wallet's AutoResolveHelper, written from its callers (FinanceTabFragment.kt,
// AppActivity.kt): when the task ends, its outcome reaches the activity's onActivityResult under the
// request code: RESULT_CANCELED for a cancelled task (what the unpaid PaymentsClient stand-in always
// gives), RESULT_ERROR with a Status (getStatusFromIntent) otherwise. It never reports a payment.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    private static final String EXTRA_STATUS_CODE = "com.google.android.gms.wallet.STATUS_CODE";
    private static final String EXTRA_STATUS_MESSAGE = "com.google.android.gms.wallet.STATUS_MESSAGE";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            Intent data = new Intent();
            int resultCode = Activity.RESULT_CANCELED;
            if (!done.isCanceled()) {
                Exception e = done.getException();
                data.putExtra(EXTRA_STATUS_CODE, CommonStatusCodes.ERROR)
                        .putExtra(EXTRA_STATUS_MESSAGE, e != null ? e.getMessage() : "No payment was made");
                resultCode = RESULT_ERROR;
            }
            PendingIntent result = activity.createPendingResult(requestCode, data,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (result == null) { // no activity manager to hold the result (a test device): hand it to the activity
                try {
                    java.lang.reflect.Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, requestCode, resultCode, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
            try {
                result.send(resultCode);
            } catch (PendingIntent.CanceledException e) {
                Log.e("AutoResolveHelper", "result not delivered", e);
            }
        });
    }

    /** The Status of a RESULT_ERROR intent; null for any other. */
    public static Status getStatusFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_STATUS_CODE)) return null;
        return new Status(data.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.ERROR),
                data.getStringExtra(EXTRA_STATUS_MESSAGE));
    }
}
