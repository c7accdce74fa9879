/*
 * Supplies CookieInterceptor for injection. On each call, get() takes a Session from its provider
 * and hands it to NetModule.provideCookieInterceptor, which wraps it in a new interceptor.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.api.CookieInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideCookieInterceptorFactory implements Factory<CookieInterceptor> {
    private final NetModule module;
    /**
     * Read only inside get(), so no Session is resolved when the factory is created.
     */
    private final Provider<Session> sessionProvider;

    public NetModule_ProvideCookieInterceptorFactory(NetModule module, Provider<Session> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public CookieInterceptor get() {
        return provideCookieInterceptor(this.module, sessionProvider.get());
    }

    public static NetModule_ProvideCookieInterceptorFactory create(NetModule module, Provider<Session> sessionProvider) {
        return new NetModule_ProvideCookieInterceptorFactory(module, sessionProvider);
    }

    /**
     * Callers that already hold a Session can skip the provider here. A null return from the
     * module raises a NullPointerException instead of being injected.
     */
    public static CookieInterceptor provideCookieInterceptor(NetModule instance, Session session) {
        return Preconditions.checkNotNullFromProvides(instance.provideCookieInterceptor(session));
    }
}
