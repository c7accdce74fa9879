package com.cylaria.chat.data.rest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs every chat REST request with the user id and the hash of id and token. A component built
 * before connect has no user, and its requests go out unsigned.
 */
public class AuthInterceptor implements Interceptor {

    public static final String HEADER_USER_ID = "X-User-Id";
    public static final String HEADER_USER_HASH = "X-User-Hash";

    private final String userId;
    private final String userHash;

    public AuthInterceptor(String userId, String userHash) {
        this.userId = userId;
        this.userHash = userHash;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (userId == null || userHash == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header(HEADER_USER_ID, userId)
                .header(HEADER_USER_HASH, userHash)
                .build());
    }
}
