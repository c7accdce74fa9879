/*
 * Builds the networking stack as singletons. Retrofit turns REST calls into RxJava 2 types and
 * parses JSON with Gson. It runs on an OkHttp client that keeps cookies persistently, logs each
 * exchange and passes requests through CookieInterceptor. The chain starts from the Context and
 * Session supplied to the graph: the cookie jar and both interceptors feed the client, and the
 * client and Gson feed Retrofit.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.api.CookieInterceptor;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.utils.LogHelper;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetModule {
    private static final String BASE_URL = "https://portal.example/api/";

    @Singleton
    @Provides public Retrofit provideRetrofit(final Gson gson, final OkHttpClient okHttpClient) {
        // Retrofit requires the base URL's path to end with a slash, so a value given through the
        // system property must end with one too, or build fails with IllegalArgumentException.
        final Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient);

        return builder.build();
    }

    @Singleton
    @Provides
    public Gson provideGson() {
        // IDENTITY keeps JSON keys exactly equal to Java field names, with no case conversion in
        // either direction.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create();
    }

    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient(final CookieInterceptor cookieInterceptor, final ClearableCookieJar cookieJar, HttpLoggingInterceptor loggingInterceptor) {
        // REST_TIMEOUT is read as milliseconds for both the connect and the read limit. The cookie
        // jar attaches stored cookies to each request and saves those the server sets.
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(AppSettings.REST_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(AppSettings.REST_TIMEOUT, TimeUnit.MILLISECONDS);
        // Both are application interceptors and run in the order added. The logger therefore sees
        // each request before CookieInterceptor changes it, and each response after
        // CookieInterceptor has handled it.
        httpClient.addInterceptor(loggingInterceptor);
        httpClient.interceptors().add(cookieInterceptor);
        return httpClient.build();
    }

    @Singleton
    @Provides
    public ClearableCookieJar provideCookieJar(Context context) {
        // SetCookieCache holds cookies in memory, and SharedPrefsCookiePersistor writes them to
        // SharedPreferences, so cookies outlive a restart of the app.
        return new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
    }

    @Singleton
    @Provides
    public CookieInterceptor provideCookieInterceptor(Session session){
        return new CookieInterceptor(session);
    }

    @Provides @Singleton
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // Each log line goes to LogHelper.iFile under the tag NET.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(s -> LogHelper.iFile("NET", s));
        // Request/response lines only, so cookies and credentials stay out of the log file
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        return logging;
    }

    private String getBaseUrl() {
        // A run on a development machine points the API at its stand-in with -Dcylaria.api.url.
        return System.getProperty("cylaria.api.url", BASE_URL);
    }
}
