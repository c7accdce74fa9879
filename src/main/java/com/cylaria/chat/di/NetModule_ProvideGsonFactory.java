package com.cylaria.chat.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the chat REST Gson from the net module alone; Retrofit's converter consumes it.
 */
public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetModule module;

  public NetModule_ProvideGsonFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetModule_ProvideGsonFactory create(NetModule module) {
    return new NetModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
