package com.cylaria.clientapp.di;

import android.content.Context;

import com.cylaria.clientapp.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Session the module restores from preferences. Each get() restores it again, so the
 * single instance comes from the component's scoping.
 */
public final class AppModule_ProvideSessionFactory implements Factory<Session> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideSessionFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Session get() {
        return provideSession(module, contextProvider.get());
    }

    public static AppModule_ProvideSessionFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideSessionFactory(module, contextProvider);
    }

    public static Session provideSession(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideSession(context));
    }
}
