/*
 * Lets a component build Utils by fetching a Context and calling UtilsModule.provideUtils, which
 * creates a new Utils on every call. Sharing a single instance depends on the @Singleton scope
 * applied by the component, not on this class.
 */
package com.cylaria.chat.di;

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
    // The Context is passed through without a check; only the returned Utils is null-checked.
    return provideUtils(module, contextProvider.get());
  }

  public static UtilsModule_ProvideUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideUtilsFactory(module, contextProvider);
  }

  public static Utils provideUtils(UtilsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUtils(context));
  }
}
