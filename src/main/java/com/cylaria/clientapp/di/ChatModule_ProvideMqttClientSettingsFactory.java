/*
 * Wraps ChatModule.provideMqttClientSettings so that ChatSettings can be injected. The module
 * method takes no arguments, and its result is checked for null before get() returns it.
 */
package com.cylaria.clientapp.di;

import com.cylaria.chat.data.mqtt.ChatSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideMqttClientSettingsFactory implements Factory<ChatSettings> {
  private final ChatModule module;

  public ChatModule_ProvideMqttClientSettingsFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatSettings get() {
    // Invokes the module on every call, so repeated get() calls return whatever the module returns
    // each time.
    return provideMqttClientSettings(module);
  }

  public static ChatModule_ProvideMqttClientSettingsFactory create(ChatModule module) {
    return new ChatModule_ProvideMqttClientSettingsFactory(module);
  }

  public static ChatSettings provideMqttClientSettings(ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMqttClientSettings());
  }
}
