/*
 * Dagger factory that obtains a Context from its provider and asks UtilsModule for a Utils. The
 * result is null-checked before it is returned.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideUtilsFactory implements Factory<Utils> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideUtilsFactory(UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Utils get() {
    // The Context provider is read on each call, and the module creates a new Utils each time;
    // this factory holds no instance.
    return provideUtils(module, contextProvider.get());
  }

  public static UtilsModule_ProvideUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideUtilsFactory(module, contextProvider);
  }

  public static Utils provideUtils(UtilsModule instance, Context context) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUtils(context));
  }
}
