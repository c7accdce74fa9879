/*
 * Stores two chat strings, the last known message id and a push token, in a private preferences
 * file; BasePrefs does the reading and writing through the preferences that getPrefs supplies, and
 * both getters pass null as the default.
 */
package com.cylaria.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylaria.utils.BasePrefs;

public class Settings extends BasePrefs {
    public static final String KEY_LAST_KNOW_MESSAGE_ID = "KEY_LAST_KNOW_MESSAGE_ID";
    public static final String KEY_PUSH_TOKEN = "KEY_PUSH_TOKEN";

    private final Context context;

    public Settings(Context context) {
        this.context = context;
    }

    @Override
    protected SharedPreferences getPrefs() {
        // Renaming this file name would leave values saved under the old name unreadable.
        return context.getSharedPreferences("ChatSettings", Context.MODE_PRIVATE);
    }

    public void setLastKnowMessageId(String lastKnowMessageId) {
        put(KEY_LAST_KNOW_MESSAGE_ID, lastKnowMessageId);
    }

    public String getLastKnowMessageId() {
        return getString(KEY_LAST_KNOW_MESSAGE_ID, null);
    }

    public void setPushToken(String fcmToken) {
        put(KEY_PUSH_TOKEN, fcmToken);
    }

    public String getPushToken() {
        return getString(KEY_PUSH_TOKEN, null);
    }
}
