/*
 * Builds the named device-id String by taking a Context from its provider and passing it to
 * PropertyModule.provideDeviceId. If the identifier comes back null, an exception is thrown
 * instead of injecting it.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PropertyModule_ProvideDeviceIdFactory implements Factory<String> {
  private final PropertyModule module;

  private final Provider<Context> contextProvider;

  public PropertyModule_ProvideDeviceIdFactory(PropertyModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is resolved again on every call, and this factory never reuses an earlier
    // result; any single shared value comes from scoping outside this class.
    return provideDeviceId(module, contextProvider.get());
  }

  public static PropertyModule_ProvideDeviceIdFactory create(PropertyModule module,
      Provider<Context> contextProvider) {
    return new PropertyModule_ProvideDeviceIdFactory(module, contextProvider);
  }

  public static String provideDeviceId(PropertyModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceId(context));
  }
}
