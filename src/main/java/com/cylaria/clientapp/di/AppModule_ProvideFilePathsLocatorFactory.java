/*
 * Builds a FilePathsLocator for the graph by taking a Context from the injected provider and
 * passing it to the module method. The static provideFilePathsLocator serves both get and direct
 * callers, and checkNotNullFromProvides makes a null return fail at once.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.cylaria.clientapp.data.context.FilePathsLocator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFilePathsLocatorFactory implements Factory<FilePathsLocator> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideFilePathsLocatorFactory(AppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FilePathsLocator get() {
        // The Context provider is called on each get, and each call yields a new locator from the
        // module.
        return provideFilePathsLocator(module, contextProvider.get());
    }

    public static AppModule_ProvideFilePathsLocatorFactory create(AppModule module,
            Provider<Context> contextProvider) {
        return new AppModule_ProvideFilePathsLocatorFactory(module, contextProvider);
    }

    public static FilePathsLocator provideFilePathsLocator(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideFilePathsLocator(context));
    }
}
