/*
 * Turns a system broadcast into an app-local one: when the received intent has extras and the
 * application reports it is online, it sends EVENT_APP_IS_ONLINE through the local broadcast
 * manager.
 */
package com.cylaria.clientapp.data.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cylaria.clientapp.CylaRiaApplication;

public class NetworkStateReceiver extends BroadcastReceiver {

    public static final String EVENT_APP_IS_ONLINE = "event.app_is_online";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // An intent without extras is ignored, and when offline nothing is sent; the broadcast
        // itself carries no extras.
        if (intent.getExtras() != null) {
            if (CylaRiaApplication.getInstance().isOnline()) {
                LocalBroadcastManager.getInstance(CylaRiaApplication.getInstance()).sendBroadcast(new Intent(EVENT_APP_IS_ONLINE));
            }
        }
    }
}
