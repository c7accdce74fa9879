/*
 * Supplies the OkHttpClient for injection by gathering its three inputs from providers and handing
 * them to NetModule.provideOkHttpClient. On every call, get() asks each provider afresh in the
 * order cookie interceptor, cookie jar, logging interceptor, then builds a client from the
 * results. Preconditions raises a NullPointerException if the module returns null. The constructor
 * and create() only store the providers, so nothing is resolved until get().
 */
package com.cylaria.clientapp.di;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.cylaria.clientapp.data.api.CookieInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetModule module;
    /**
     * Each provider stands for one argument of the module method. Whether it yields a shared or a
     * new instance is decided by that provider, not by this class.
     */
    private final Provider<CookieInterceptor> cookieInterceptorProvider;
    private final Provider<ClearableCookieJar> cookieJarProvider;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public NetModule_ProvideOkHttpClientFactory(NetModule module, Provider<CookieInterceptor> cookieInterceptorProvider,
                                                Provider<ClearableCookieJar> cookieJarProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.module = module;
        this.cookieInterceptorProvider = cookieInterceptorProvider;
        this.cookieJarProvider = cookieJarProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(this.module, cookieInterceptorProvider.get(), cookieJarProvider.get(), httpLoggingInterceptorProvider.get());
    }

    public static NetModule_ProvideOkHttpClientFactory create(NetModule module, Provider<CookieInterceptor> cookieInterceptorProvider,
                                                              Provider<ClearableCookieJar> cookieJarProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new NetModule_ProvideOkHttpClientFactory(module, cookieInterceptorProvider, cookieJarProvider, httpLoggingInterceptorProvider);
    }

    /**
     * Arguments go straight to the module method in the same order: interceptor, jar, logger.
     * Their types all differ, so a swapped argument fails to compile rather than wiring the wrong
     * object.
     */
    public static OkHttpClient provideOkHttpClient(NetModule instance, CookieInterceptor cookieInterceptor,
                                                   ClearableCookieJar cookieJar, HttpLoggingInterceptor loggingInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cookieInterceptor, cookieJar, loggingInterceptor));
    }
}
