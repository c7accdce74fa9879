/*
 * Adapts NetModule.provideAuthInterceptor to Dagger's Factory. get and the static
 * provideAuthInterceptor both call the module method and throw NullPointerException on a null
 * result. The component wraps this factory in DoubleCheck before handing it to the OkHttpClient
 * factory.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.rest.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final NetModule module;

  public NetModule_ProvideAuthInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public AuthInterceptor get() {
    return provideAuthInterceptor(module);
  }

  public static NetModule_ProvideAuthInterceptorFactory create(NetModule module) {
    return new NetModule_ProvideAuthInterceptorFactory(module);
  }

  public static AuthInterceptor provideAuthInterceptor(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor());
  }
}
