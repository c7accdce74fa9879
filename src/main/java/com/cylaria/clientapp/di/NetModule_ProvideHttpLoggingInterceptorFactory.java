/*
 * Supplies the HTTP logging interceptor for injection. It needs no dependencies, so get() just
 * calls NetModule.provideHttpLoggingInterceptor on the held module, and Preconditions turns a null
 * result into a NullPointerException.
 */
package com.cylaria.clientapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final NetModule module;

    public NetModule_ProvideHttpLoggingInterceptorFactory(NetModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideHttpLoggingInterceptor(this.module);
    }

    /**
     * Needs only the module instance; nothing else goes into building the interceptor.
     */
    public static NetModule_ProvideHttpLoggingInterceptorFactory create(NetModule module) {
        return new NetModule_ProvideHttpLoggingInterceptorFactory(module);
    }

    public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
    }
}
