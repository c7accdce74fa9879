/*
 * Supplies NotifySettings from the module. The get method reads a Context from the provider and
 * routes it through the static provideNotifySettings, which calls the module and fails at once
 * through checkNotNullFromProvides if the module hands back null.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.cylaria.clientapp.data.context.shareds.NotifySettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotifySettingsFactory implements Factory<NotifySettings> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideNotifySettingsFactory(AppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotifySettings get() {
        return provideNotifySettings(module, contextProvider.get());
    }

    /**
     * create only wraps its two arguments, and no provider is called until get runs.
     */
    public static AppModule_ProvideNotifySettingsFactory create(AppModule module,
            Provider<Context> contextProvider) {
        return new AppModule_ProvideNotifySettingsFactory(module, contextProvider);
    }

    public static NotifySettings provideNotifySettings(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideNotifySettings(context));
    }
}
