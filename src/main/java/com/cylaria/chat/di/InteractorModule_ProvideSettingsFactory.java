/*
 * Turns a module and a Context provider into a Settings supplier. get() resolves the Context on
 * every call and passes it, with the module, to the static provideSettings helper, which code
 * holding both values can also call directly.
 */
package com.cylaria.chat.di;

import android.content.Context;

import com.cylaria.chat.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the chat Settings from the Context binding; the component's scoping keeps one instance.
 */
public final class InteractorModule_ProvideSettingsFactory implements Factory<Settings> {
  private final InteractorModule module;

  private final Provider<Context> contextProvider;

  public InteractorModule_ProvideSettingsFactory(InteractorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    return provideSettings(module, contextProvider.get());
  }

  public static InteractorModule_ProvideSettingsFactory create(InteractorModule module,
      Provider<Context> contextProvider) {
    return new InteractorModule_ProvideSettingsFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException when the module method returns null, so a null Settings never
   * enters the graph.
   */
  public static Settings provideSettings(InteractorModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettings(context));
  }
}
