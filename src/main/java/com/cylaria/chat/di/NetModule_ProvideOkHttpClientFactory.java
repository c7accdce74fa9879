/*
 * Builds the OkHttpClient binding: get() pulls a logging interceptor and an auth interceptor from
 * their providers and hands both to NetModule.provideOkHttpClient, whose result is null-checked
 * before being returned. The static create and provideOkHttpClient methods let a component either
 * hold this factory or call the module method directly with instances it already has.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.rest.AuthInterceptor;
import com.cylaria.chat.data.rest.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public NetModule_ProvideOkHttpClientFactory(NetModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on each call, the logging interceptor first and then the auth
    // interceptor; nothing is cached in this class.
    return provideOkHttpClient(module, httpLoggingInterceptorProvider.get(), authInterceptorProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(NetModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, httpLoggingInterceptorProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, AuthInterceptor authInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing client fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(httpLoggingInterceptor, authInterceptor));
  }
}
