/*
 * Adapts InteractorModule.provideMessageInteractor to Dagger's Factory. get resolves the MQTT
 * client and then the message repository, and hands them to the static method, which rejects a
 * null result with NullPointerException. No caching happens here; ChatComponentImpl wraps this
 * factory in DoubleCheck, so Chat and UploadService receive one shared MessageInteractor.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.domain.MessageInteractor;
import com.cylaria.chat.data.mqtt.BaseMqttClient;
import com.cylaria.chat.data.repository.MessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideMessageInteractorFactory implements Factory<MessageInteractor> {
  private final InteractorModule module;

  private final Provider<BaseMqttClient> mqttClientProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public InteractorModule_ProvideMessageInteractorFactory(InteractorModule module,
      Provider<BaseMqttClient> mqttClientProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.module = module;
    this.mqttClientProvider = mqttClientProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MessageInteractor get() {
    return provideMessageInteractor(module, mqttClientProvider.get(), messageRepositoryProvider.get());
  }

  public static InteractorModule_ProvideMessageInteractorFactory create(InteractorModule module,
      Provider<BaseMqttClient> mqttClientProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new InteractorModule_ProvideMessageInteractorFactory(module, mqttClientProvider, messageRepositoryProvider);
  }

  /**
   * Builds a MessageInteractor from resolved values without creating a factory; a null from the
   * module method throws here rather than being returned.
   */
  public static MessageInteractor provideMessageInteractor(InteractorModule instance,
      BaseMqttClient mqttClient, MessageRepository messageRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageInteractor(mqttClient, messageRepository));
  }
}
