/*
 * Produces AppSettings for the graph. The get method pulls a Context from its provider and passes
 * it to the module's provideAppSettings through the static helper, where checkNotNullFromProvides
 * turns a null result into an immediate failure.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.cylaria.clientapp.data.context.shareds.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppSettingsFactory implements Factory<AppSettings> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideAppSettingsFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppSettings get() {
        // Every call builds a new AppSettings through the module, because this class does no
        // caching of its own.
        return provideAppSettings(module, contextProvider.get());
    }

    public static AppModule_ProvideAppSettingsFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideAppSettingsFactory(module, contextProvider);
    }

    public static AppSettings provideAppSettings(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideAppSettings(context));
    }
}
