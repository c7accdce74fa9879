/*
 * Fills the @Inject fields of an existing Chat: injectMembers takes one value from each of eight
 * providers and writes it through the matching static inject method, and those methods are also
 * what Chat_Factory calls after construction. The writes are plain field assignments, which work
 * because Chat's injected fields are package-private and this class sits in the same package. Each
 * call overwrites whatever the fields held, so injecting an instance twice replaces all its
 * collaborators.
 */
package com.cylaria.chat.data.domain;

import com.cylaria.chat.Settings;
import com.cylaria.chat.data.mqtt.BaseMqttClient;
import com.cylaria.chat.data.rest.RestClient;
import com.cylaria.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Chat_MembersInjector implements MembersInjector<Chat> {
  private final Provider<Utils> utilsProvider;

  private final Provider<BaseMqttClient> mqttClientProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<MessageInteractor> messageInteractorProvider;

  private final Provider<ChannelInteractor> channelInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RestInteractor> restInteractorProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Keeps the providers unresolved until injectMembers runs.
   */
  public Chat_MembersInjector(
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
   * Returns the injector typed as MembersInjector<Chat>, taking the providers in the same order as
   * the constructor.
   */
  public static MembersInjector<Chat> create(
      Provider<Utils> utilsProvider,
      Provider<BaseMqttClient> mqttClientProvider,
      Provider<RestClient> restClientProvider,
      Provider<MessageInteractor> messageInteractorProvider,
      Provider<ChannelInteractor> channelInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RestInteractor> restInteractorProvider,
      Provider<Settings> settingsProvider) {
    return new Chat_MembersInjector(utilsProvider, mqttClientProvider, restClientProvider, messageInteractorProvider, channelInteractorProvider, userInteractorProvider, restInteractorProvider, settingsProvider);
  }

  /**
   * Resolves each provider at call time in a fixed order: utils, MQTT client, REST client, then
   * the four interactors and finally settings. A provider that throws leaves the fields after it
   * unchanged, while those before it are already written.
   */
  @Override
  public void injectMembers(Chat instance) {
    injectUtils(instance, utilsProvider.get());
    injectMqttClient(instance, mqttClientProvider.get());
    injectRestClient(instance, restClientProvider.get());
    injectMessageInteractor(instance, messageInteractorProvider.get());
    injectChannelInteractor(instance, channelInteractorProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectRestInteractor(instance, restInteractorProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Each static inject method sets one field with no null check, so passing null clears that field
   * on the Chat.
   */
  public static void injectUtils(Chat instance, Utils utils) {
    instance.utils = utils;
  }

  public static void injectMqttClient(Chat instance, BaseMqttClient mqttClient) {
    instance.mqttClient = mqttClient;
  }

  public static void injectRestClient(Chat instance, RestClient restClient) {
    instance.restClient = restClient;
  }

  public static void injectMessageInteractor(Chat instance, MessageInteractor messageInteractor) {
    instance.messageInteractor = messageInteractor;
  }

  public static void injectChannelInteractor(Chat instance, ChannelInteractor channelInteractor) {
    instance.channelInteractor = channelInteractor;
  }

  public static void injectUserInteractor(Chat instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectRestInteractor(Chat instance, RestInteractor restInteractor) {
    instance.restInteractor = restInteractor;
  }

  public static void injectSettings(Chat instance, Settings settings) {
    instance.settings = settings;
  }
}
