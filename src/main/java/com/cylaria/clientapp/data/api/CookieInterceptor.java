package com.cylaria.clientapp.data.api;

import androidx.annotation.NonNull;

import com.cylaria.clientapp.Session;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the API session cookies in {@link Session#getApiToken()}: cookies the server sets are
 * stored there as one Cookie header value, and a request that carries no Cookie header gets it.
 * The cookie jar, where it holds cookies for the URL, replaces that header later in the chain.
 */
public class CookieInterceptor implements Interceptor {
    private static final String HEADER_COOKIE = "Cookie";
    private static final String HEADER_SET_COOKIE = "Set-Cookie";

    private final Session session;

    @Inject
    public CookieInterceptor(Session session) {
        this.session = session;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String token = session.getApiToken();
        if (token != null && !token.isEmpty() && request.header(HEADER_COOKIE) == null) {
            request = request.newBuilder().header(HEADER_COOKIE, token).build();
        }

        Response response = chain.proceed(request);

        List<String> setCookies = response.headers(HEADER_SET_COOKIE);
        if (!setCookies.isEmpty()) {
            // Only the name=value part of each cookie goes into the header; its attributes do not.
            // Cookies already stored stay unless the response sets them again.
            Map<String, String> pairs = new LinkedHashMap<>();
            if (token != null && !token.isEmpty()) {
                for (String stored : token.split(";")) {
                    String pair = stored.trim();
                    if (!pair.isEmpty()) {
                        pairs.put(cookieName(pair), pair);
                    }
                }
            }
            for (String setCookie : setCookies) {
                int end = setCookie.indexOf(';');
                String pair = (end < 0 ? setCookie : setCookie.substring(0, end)).trim();
                pairs.put(cookieName(pair), pair);
            }
            String newToken = String.join("; ", pairs.values());
            if (!newToken.equals(token)) {
                session.setApiToken(newToken).save();
            }
        }
        return response;
    }

    private static String cookieName(String pair) {
        int eq = pair.indexOf('=');
        return (eq < 0 ? pair : pair.substring(0, eq)).trim();
    }
}
