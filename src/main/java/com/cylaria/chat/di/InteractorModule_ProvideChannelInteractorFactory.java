/*
 * Adapts InteractorModule.provideChannelInteractor to Dagger's Factory interface. The constructor
 * stores the module and eight dependency providers. get resolves each provider and passes the
 * values to the static provideChannelInteractor, which calls the module method and throws
 * NullPointerException if it returns null. The factory itself caches nothing, so each get builds a
 * new ChannelInteractor unless, as in ChatComponentImpl, it is wrapped in DoubleCheck.
 */
package com.cylaria.chat.di;

import android.content.Context;

import com.cylaria.chat.Settings;
import com.cylaria.chat.data.domain.ChannelInteractor;
import com.cylaria.chat.data.domain.RestInteractor;
import com.cylaria.chat.data.model.Attachment;
import com.cylaria.chat.data.model.Channel;
import com.cylaria.chat.data.model.User;
import com.cylaria.chat.data.mqtt.BaseMqttClient;
import com.cylaria.chat.data.repository.ChatRepository;
import com.cylaria.chat.data.repository.MessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideChannelInteractorFactory implements Factory<ChannelInteractor> {
  private final InteractorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<BaseMqttClient> mqttClientProvider;

  private final Provider<RestInteractor> restInteractorProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ChatRepository<User>> userRepositoryProvider;

  private final Provider<ChatRepository<Channel>> channelRepositoryProvider;

  private final Provider<ChatRepository<Attachment>> attachmentRepositoryProvider;

  /**
   * Stores providers rather than values, so no dependency is constructed until get runs.
   */
  public InteractorModule_ProvideChannelInteractorFactory(InteractorModule module,
      Provider<Context> contextProvider, Provider<Settings> settingsProvider,
      Provider<BaseMqttClient> mqttClientProvider, Provider<RestInteractor> restInteractorProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ChatRepository<User>> userRepositoryProvider,
      Provider<ChatRepository<Channel>> channelRepositoryProvider,
      Provider<ChatRepository<Attachment>> attachmentRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.mqttClientProvider = mqttClientProvider;
    this.restInteractorProvider = restInteractorProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  @Override
  public ChannelInteractor get() {
    // Java evaluates arguments left to right. With the component's providers, the first call
    // constructs Context, Settings, the MQTT client, then RestInteractor (and with it the REST
    // client chain), then the repositories, in that order. An exception from any of them leaves
    // get before the module method runs.
    return provideChannelInteractor(module, contextProvider.get(), settingsProvider.get(), mqttClientProvider.get(), restInteractorProvider.get(), messageRepositoryProvider.get(), userRepositoryProvider.get(), channelRepositoryProvider.get(), attachmentRepositoryProvider.get());
  }

  /**
   * Static creation entry used by the component; it behaves the same as the constructor.
   */
  public static InteractorModule_ProvideChannelInteractorFactory create(InteractorModule module,
      Provider<Context> contextProvider, Provider<Settings> settingsProvider,
      Provider<BaseMqttClient> mqttClientProvider, Provider<RestInteractor> restInteractorProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ChatRepository<User>> userRepositoryProvider,
      Provider<ChatRepository<Channel>> channelRepositoryProvider,
      Provider<ChatRepository<Attachment>> attachmentRepositoryProvider) {
    return new InteractorModule_ProvideChannelInteractorFactory(module, contextProvider, settingsProvider, mqttClientProvider, restInteractorProvider, messageRepositoryProvider, userRepositoryProvider, channelRepositoryProvider, attachmentRepositoryProvider);
  }

  /**
   * Builds one ChannelInteractor from already-resolved values without a factory instance,
   * forwarding arguments in the module method's parameter order.
   */
  public static ChannelInteractor provideChannelInteractor(InteractorModule instance,
      Context context, Settings settings, BaseMqttClient mqttClient,
      RestInteractor restInteractor, MessageRepository messageRepository,
      ChatRepository<User> userRepository, ChatRepository<Channel> channelRepository,
      ChatRepository<Attachment> attachmentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelInteractor(context, settings, mqttClient, restInteractor, messageRepository, userRepository, channelRepository, attachmentRepository));
  }
}
