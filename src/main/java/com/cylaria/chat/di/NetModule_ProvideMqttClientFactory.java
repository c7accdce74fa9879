/*
 * Supplies a BaseMqttClient to the dependency graph by fetching a Context from its provider and
 * passing it to NetModule.provideMqttClient. A null result from that module method makes
 * checkNotNullFromProvides throw rather than inject null.
 */
package com.cylaria.chat.di;

import android.content.Context;

import com.cylaria.chat.data.mqtt.BaseMqttClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideMqttClientFactory implements Factory<BaseMqttClient> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideMqttClientFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseMqttClient get() {
    // The context is looked up again on every call, and no client is kept here, so each get()
    // returns whatever the module method produces at that moment.
    return provideMqttClient(module, contextProvider.get());
  }

  public static NetModule_ProvideMqttClientFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideMqttClientFactory(module, contextProvider);
  }

  public static BaseMqttClient provideMqttClient(NetModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMqttClient(context));
  }
}
