/*
 * Sends ApiClient calls through a real Retrofit ApiService, with Gson and RxJava2 adapters, to a
 * LocalServer on loopback. Each test queues the server's replies first, then makes the calls and
 * checks which error type the subscriber gets and what message it carries. setUp starts a fresh
 * server for every test and tearDown stops it, so queued replies never leak between tests.
 */
package com.cylaria.clientapp.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.cylaria.utils.exception.ApiException;
import com.cylaria.utils.exception.NotAuthorizationException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Failed HTTP statuses reach the subscriber as ApiException, or NotAuthorizationException for 401. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private LocalServer server;
    private ApiClient apiClient;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        ApiService service = new Retrofit.Builder()
                .baseUrl(server.url())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient())
                .build()
                .create(ApiService.class);
        apiClient = new ApiClient(service);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Bounds the wait at ten seconds so a call that never ends fails its assertions instead of
     * hanging. The same observer is returned so assertions can be chained.
     */
    private static <T> TestObserver<T> await(TestObserver<T> observer) {
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return observer;
    }

    @Test
    public void unauthorizedBecomesNotAuthorizationException() {
        // A 401 must become NotAuthorizationException whatever the body holds; here the body even
        // carries a "msg".
        server.enqueue(401, "{\"success\":false,\"msg\":\"Session expired\"}");
        await(apiClient.getAccount(7).test()).assertError(NotAuthorizationException.class);
    }

    @Test
    public void otherFailureCarriesTheServerMessage() {
        server.enqueue(400, "{\"success\":false,\"msg\":\"Неверный код\"}");
        TestObserver<?> observer = await(apiClient.getAccount(7).test());
        // The class is compared exactly, so a subclass would not pass. The message must be the
        // "msg" field of the JSON body.
        observer.assertError(e -> e.getClass() == ApiException.class && "Неверный код".equals(e.getMessage()));
    }

    @Test
    public void failureWithoutJsonBodyIsAPlainApiException() {
        // An empty body has no "msg" to read, so the error is still ApiException but with a null
        // message.
        server.enqueue(500, "");
        TestObserver<?> observer = await(apiClient.getAccount(7).test());
        observer.assertError(ApiException.class);
        assertNull(observer.errors().get(0).getMessage());
    }

    @Test
    public void rawDownloadsAreJudgedByStatusAlone() throws Exception {
        // The three replies are consumed in order, one per call below. The downloads use the
        // status alone: 401 maps as usual, a 404 whose body is not JSON is still an ApiException,
        // and 200 hands the body back untouched.
        server.enqueue(401, "").enqueue(404, "not json").enqueue(200, "file content");
        await(apiClient.downloadPatientFile(7, "f1").test()).assertError(NotAuthorizationException.class);
        await(apiClient.downloadPatientFile(7, "f1").test())
                .assertError(e -> e.getClass() == ApiException.class);
        ResponseBody body = apiClient.downloadPatientFile(7, "f1").blockingGet();
        assertEquals("file content", body.string());
    }
}
