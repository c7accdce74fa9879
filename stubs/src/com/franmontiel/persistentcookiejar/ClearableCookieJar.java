// Stand-in for persistentcookiejar's ClearableCookieJar, written from its callers (di/NetModule.java):
// an OkHttp cookie jar that can also forget every cookie it holds.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
    void clear();
}
