/*
 * Adapts InteractorModule.provideUserInteractor to Dagger's Factory. Each get resolves the MQTT
 * client provider and passes it through the static provideUserInteractor, which throws
 * NullPointerException if the module returns null.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.domain.UserInteractor;
import com.cylaria.chat.data.mqtt.BaseMqttClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final InteractorModule module;

  /**
   * The component passes the same MQTT client provider it gives to the message and channel
   * interactors.
   */
  private final Provider<BaseMqttClient> mqttClientProvider;

  public InteractorModule_ProvideUserInteractorFactory(InteractorModule module,
      Provider<BaseMqttClient> mqttClientProvider) {
    this.module = module;
    this.mqttClientProvider = mqttClientProvider;
  }

  @Override
  public UserInteractor get() {
    // Creates a new UserInteractor per call; a single instance comes only from the DoubleCheck
    // wrapper the component applies.
    return provideUserInteractor(module, mqttClientProvider.get());
  }

  public static InteractorModule_ProvideUserInteractorFactory create(InteractorModule module,
      Provider<BaseMqttClient> mqttClientProvider) {
    return new InteractorModule_ProvideUserInteractorFactory(module, mqttClientProvider);
  }

  public static UserInteractor provideUserInteractor(InteractorModule instance,
      BaseMqttClient mqttClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserInteractor(mqttClient));
  }
}
