/*
 * Broadcast receiver that forwards every broadcast carrying NOTIFY_ACTION to a single listener,
 * registered and unregistered through its own helper methods.
 */
package com.cylaria.chat.data.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.cylaria.utils.LogHelper;

public class NotifyBroadcastReceiver extends BroadcastReceiver {

    public static String NOTIFY_ACTION = "com.lifeimpuls.clientapp.chat.ACTION_NOTIFY";

    private NotifyUpdateListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The listener is set only by registerItself, so this relies on that method having run
        // first.
        mListener.onUpdate();
    }

    public void registerItself(Context context, NotifyUpdateListener listener) {
        mListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(NOTIFY_ACTION);

        ContextCompat.registerReceiver(
                context,
                this,
                filter,
                ContextCompat.RECEIVER_EXPORTED
        );
    }

    public void unregister(Context context) {
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            LogHelper.e("NotifyBroadcastReceiver", "unregister NetworkChangeReceiver - already done", e);
        }
    }

}
