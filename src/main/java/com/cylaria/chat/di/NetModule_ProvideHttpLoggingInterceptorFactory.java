/*
 * Adapts NetModule.provideHttpLoggingInterceptor to Dagger's Factory, needing nothing beyond the
 * module. get calls the module method through the static provideHttpLoggingInterceptor, which
 * throws NullPointerException on null. ChatComponentImpl memoizes it with DoubleCheck and passes
 * it to the OkHttpClient factory.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.rest.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetModule module;

  public NetModule_ProvideHttpLoggingInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static NetModule_ProvideHttpLoggingInterceptorFactory create(NetModule module) {
    return new NetModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
