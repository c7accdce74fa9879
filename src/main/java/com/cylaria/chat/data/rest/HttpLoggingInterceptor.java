package com.cylaria.chat.data.rest;

import com.cylaria.utils.LogHelper;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Writes one line per chat REST request and one per answer to the log file: method, url, status
 * and time. Headers and bodies are left out, so the user hash never reaches the log.
 */
public class HttpLoggingInterceptor implements Interceptor {

    private static final String TAG = "CHAT_NET";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogHelper.iFile(TAG, String.format("--> %s %s", request.method(), request.url()));
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogHelper.iFile(TAG, String.format("<-- HTTP FAILED %s: %s", request.url(), e));
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        LogHelper.iFile(TAG, String.format(Locale.ENGLISH, "<-- %d %s (%dms)", response.code(), request.url(), ms));
        return response;
    }
}
