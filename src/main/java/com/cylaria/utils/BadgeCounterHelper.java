/*
 * Passes the given count straight to ShortcutBadger, which shows it as a badge on the app's
 * launcher icon.
 */
package com.cylaria.utils;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeCounterHelper {
    public static void setBadge(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }
}
