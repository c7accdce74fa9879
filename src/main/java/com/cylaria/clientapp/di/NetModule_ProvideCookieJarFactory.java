/*
 * Supplies the persistent cookie jar for injection. get() pulls a Context from its provider and
 * passes it to NetModule.provideCookieJar, which needs it to reach SharedPreferences.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideCookieJarFactory implements Factory<ClearableCookieJar> {
    private final NetModule module;
    /**
     * Asked again on every get(), so the Context used is whatever that provider yields at the
     * time.
     */
    private final Provider<Context> contextProvider;

    public NetModule_ProvideCookieJarFactory(NetModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ClearableCookieJar get() {
        return provideCookieJar(this.module, contextProvider.get());
    }

    public static NetModule_ProvideCookieJarFactory create(NetModule module, Provider<Context> contextProvider) {
        return new NetModule_ProvideCookieJarFactory(module, contextProvider);
    }

    /**
     * Each call asks the module for a new jar. A null from the module raises a
     * NullPointerException rather than reaching the HTTP client.
     */
    public static ClearableCookieJar provideCookieJar(NetModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideCookieJar(context));
    }
}
