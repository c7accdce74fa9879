/*
 * Supplies the networking objects of one chat component. The MQTT client is built from the Context
 * and the chat settings. On the REST side, Gson and an OkHttpClient feed a Retrofit instance,
 * which creates the RestService that RestClient wraps. Every provider is a singleton within its
 * component, so all REST calls of one component share one OkHttpClient, one pair of interceptors
 * and the credentials captured when the module was constructed.
 */
package com.cylaria.chat.di;

import android.content.Context;

import com.google.gson.Gson;
import com.cylaria.chat.data.mqtt.BaseMqttClient;
import com.cylaria.chat.data.mqtt.ChatSettings;
import com.cylaria.chat.data.rest.AuthInterceptor;
import com.cylaria.chat.data.rest.HttpLoggingInterceptor;
import com.cylaria.chat.data.rest.RestClient;
import com.cylaria.chat.data.rest.RestService;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The MQTT client and the chat REST client. userId and userHash are null in the component that
 * Chat.init() builds, and set in the one each connect() builds.
 */
@dagger.Module
public class NetModule {

    /**
     * Base of every relative RestService path; Retrofit's builder rejects a base url whose path
     * does not end in a slash.
     */
    private final String restUrl;
    private final String userId;
    private final String userHash;
    private final ChatSettings chatSettings;

    public NetModule(String restUrl, String userId, String userHash, ChatSettings chatSettings) {
        this.restUrl = restUrl;
        this.userId = userId;
        this.userHash = userHash;
        this.chatSettings = chatSettings;
    }

    @Provides
    @Singleton
    public BaseMqttClient provideMqttClient(Context context) {
        return new BaseMqttClient(context, chatSettings);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        return new HttpLoggingInterceptor();
    }

    @Provides
    @Singleton
    public AuthInterceptor provideAuthInterceptor() {
        // The credentials are fixed when the module is constructed, so signing for another user
        // takes a new module and component. With null values the interceptor passes requests
        // through unsigned.
        return new AuthInterceptor(userId, userHash);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, AuthInterceptor authInterceptor) {
        // Auth is added before logging, so the logger sees the already signed request. The one
        // timeout from the chat settings, in milliseconds, bounds both connecting and each read.
        return new OkHttpClient.Builder()
                .connectTimeout(chatSettings.getTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(chatSettings.getTimeout(), TimeUnit.MILLISECONDS)
                .addInterceptor(authInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(restUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    public RestService provideRestService(Retrofit retrofit) {
        return retrofit.create(RestService.class);
    }

    /**
     * The graph hands in the Context; the client itself needs only the service.
     */
    @Provides
    @Singleton
    public RestClient provideRestClient(Context context, RestService restService) {
        return new RestClient(restService);
    }
}
