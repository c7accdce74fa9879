/*
 * Builds ChatInteractor objects for Dagger by taking one value from each of six providers and
 * passing them, in a fixed order, to the ChatInteractor constructor. create wraps the providers
 * into a factory, and get resolves them each time it is called. newInstance takes values that are
 * already resolved, so a caller holding concrete objects can skip the providers. The factory holds
 * no state beyond the provider references set once in the constructor.
 */
package com.cylaria.clientapp.domain;

import com.cylaria.chat.data.domain.Chat;
import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.chat.ChatMapper;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.ChatAttachmentRepository;
import com.cylaria.clientapp.data.repository.ChatMessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatInteractor_Factory implements Factory<ChatInteractor> {
  private final Provider<Session> sessionProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * The Chat comes from a provider, so each get call asks for it again; which chat is returned
   * depends on how that binding is supplied.
   */
  private final Provider<Chat> chatProvider;

  private final Provider<ChatMapper> chatMapperProvider;

  private final Provider<ChatMessageRepository> messageRepositoryProvider;

  private final Provider<ChatAttachmentRepository> chatAttachmentRepositoryProvider;

  public ChatInteractor_Factory(
      Provider<Session> sessionProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<Chat> chatProvider,
      Provider<ChatMapper> chatMapperProvider,
      Provider<ChatMessageRepository> messageRepositoryProvider,
      Provider<ChatAttachmentRepository> chatAttachmentRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.chatProvider = chatProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.chatAttachmentRepositoryProvider = chatAttachmentRepositoryProvider;
  }

  @Override
  public ChatInteractor get() {
    // Every provider's get runs on each call, so each call builds a new ChatInteractor from
    // whatever the providers return at that moment. The arguments are positional and must stay in
    // the constructor's parameter order.
    return newInstance(
        sessionProvider.get(),
        appSettingsProvider.get(),
        chatProvider.get(),
        chatMapperProvider.get(),
        messageRepositoryProvider.get(),
        chatAttachmentRepositoryProvider.get());
  }

  public static ChatInteractor_Factory create(
      Provider<Session> sessionProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<Chat> chatProvider,
      Provider<ChatMapper> chatMapperProvider,
      Provider<ChatMessageRepository> messageRepositoryProvider,
      Provider<ChatAttachmentRepository> chatAttachmentRepositoryProvider) {
    return new ChatInteractor_Factory(
        sessionProvider,
        appSettingsProvider,
        chatProvider,
        chatMapperProvider,
        messageRepositoryProvider,
        chatAttachmentRepositoryProvider);
  }

  /**
   * Passes its arguments straight through with no null checks; any validation is left to the
   * ChatInteractor constructor.
   */
  public static ChatInteractor newInstance(
      Session session,
      AppSettings appSettings,
      Chat chat,
      ChatMapper chatMapper,
      ChatMessageRepository messageRepository,
      ChatAttachmentRepository chatAttachmentRepository) {
    return new ChatInteractor(
        session,
        appSettings,
        chat,
        chatMapper,
        messageRepository,
        chatAttachmentRepository);
  }
}
