/*
 * Runs an OkHttp client with CookieInterceptor over a Session and reads both sides: the Cookie
 * header that LocalServer recorded for each request, and the token string the session stores. The
 * stored token is a "name=value; name=value" string. It is sent on each request and updated from
 * the Set-Cookie headers of each response.
 */
package com.cylaria.clientapp.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cylaria.clientapp.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class CookieInterceptorTest {

    private LocalServer server;
    private Session session;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        session = new Session(RuntimeEnvironment.getApplication());
        client = new OkHttpClient.Builder().addInterceptor(new CookieInterceptor(session)).build();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Asks for the "account" path. Try-with-resources closes the response so the connection is
     * released before the next call.
     */
    private void get() throws Exception {
        try (Response ignored = client.newCall(new Request.Builder().url(server.url() + "account").build()).execute()) {
            // only the exchange matters
        }
    }

    @Test
    public void setCookiesAreKeptAndSentBack() throws Exception {
        // Cookie attributes such as Path and HttpOnly are dropped. Only the name=value pairs are
        // kept, joined with "; " in the order they were received.
        server.enqueue(200, "{}", "Set-Cookie", "sid=abc; Path=/; HttpOnly", "Set-Cookie", "lang=ru")
                .enqueue(200, "{}");
        get();
        // No token is stored yet, so the first request carries no Cookie header.
        assertNull(server.requests.get(0).getFirst("Cookie"));
        assertEquals("sid=abc; lang=ru", session.getApiToken());

        get();
        assertEquals("sid=abc; lang=ru", server.requests.get(1).getFirst("Cookie"));
    }

    @Test
    public void aNewCookieReplacesOnlyTheStoredOneOfItsName() throws Exception {
        session.setApiToken("sid=old; lang=ru");
        server.enqueue(200, "{}", "Set-Cookie", "sid=new; Path=/").enqueue(200, "{}");
        get();
        // The request goes out with the token stored before the exchange. The reply then replaces
        // only "sid", and "lang" keeps its place and value.
        assertEquals("sid=old; lang=ru", server.requests.get(0).getFirst("Cookie"));
        assertEquals("sid=new; lang=ru", session.getApiToken());
        get();
        assertEquals("sid=new; lang=ru", server.requests.get(1).getFirst("Cookie"));
    }

    @Test
    public void responsesWithoutCookiesLeaveTheTokenAlone() throws Exception {
        session.setApiToken("sid=kept");
        // A failed reply with no Set-Cookie must not clear or alter the stored token.
        server.enqueue(401, "");
        get();
        assertEquals("sid=kept", session.getApiToken());
    }
}
