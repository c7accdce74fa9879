/*
 * Creates Chat instances for Dagger. get() calls the no-argument constructor through
 * newInstance(), then writes eight collaborators, each taken fresh from its provider, using the
 * static setters of Chat_MembersInjector. Only the injected fields are filled, so a Chat made here
 * keeps a null context, null addresses, null settings and null repositories, as only Chat.Builder
 * sets those.
 */
package com.cylaria.chat.data.domain;

import com.cylaria.chat.Settings;
import com.cylaria.chat.data.mqtt.BaseMqttClient;
import com.cylaria.chat.data.rest.RestClient;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Chat_Factory implements Factory<Chat> {
  private final Provider<Utils> utilsProvider;

  private final Provider<BaseMqttClient> mqttClientProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<MessageInteractor> messageInteractorProvider;

  private final Provider<ChannelInteractor> channelInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RestInteractor> restInteractorProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public Chat_Factory(
      Provider<Utils> utilsProvider,
      Provider<BaseMqttClient> mqttClientProvider,
      Provider<RestClient> restClientProvider,
      Provider<MessageInteractor> messageInteractorProvider,
      Provider<ChannelInteractor> channelInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RestInteractor> restInteractorProvider,
      Provider<Settings> settingsProvider) {
    this.utilsProvider = utilsProvider;
    this.mqttClientProvider = mqttClientProvider;
    this.restClientProvider = restClientProvider;
    this.messageInteractorProvider = messageInteractorProvider;
    this.channelInteractorProvider = channelInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.restInteractorProvider = restInteractorProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Every call builds a new Chat and calls each provider once, utils first, so whether
   * collaborators are shared between instances depends on the providers.
   */
  @Override
  public Chat get() {
    Chat instance = newInstance();
    Chat_MembersInjector.injectUtils(instance, utilsProvider.get());
    Chat_MembersInjector.injectMqttClient(instance, mqttClientProvider.get());
    Chat_MembersInjector.injectRestClient(instance, restClientProvider.get());
    Chat_MembersInjector.injectMessageInteractor(instance, messageInteractorProvider.get());
    Chat_MembersInjector.injectChannelInteractor(instance, channelInteractorProvider.get());
    Chat_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    Chat_MembersInjector.injectRestInteractor(instance, restInteractorProvider.get());
    Chat_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the same providers in the same order as the constructor.
   */
  public static Chat_Factory create(
      Provider<Utils> utilsProvider,
      Provider<BaseMqttClient> mqttClientProvider,
      Provider<RestClient> restClientProvider,
      Provider<MessageInteractor> messageInteractorProvider,
      Provider<ChannelInteractor> channelInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RestInteractor> restInteractorProvider,
      Provider<Settings> settingsProvider) {
    return new Chat_Factory(utilsProvider, mqttClientProvider, restClientProvider, messageInteractorProvider, channelInteractorProvider, userInteractorProvider, restInteractorProvider, settingsProvider);
  }

  /**
   * Returns a Chat with only its event subject created and none of its fields injected.
   */
  public static Chat newInstance() {
    return new Chat();
  }
}
