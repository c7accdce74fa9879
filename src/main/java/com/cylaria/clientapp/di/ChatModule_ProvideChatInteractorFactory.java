/*
 * Assembles a ChatInteractor from six dependencies: the session, app settings, the Chat object,
 * the mapper, and the message and attachment repositories. get() takes each one from its provider
 * in that order and forwards them unchanged to ChatModule.provideChatInteractor. The result is
 * null-checked before it is returned. The static create method wires this factory into a
 * component, and the static provide method makes the module call directly with values already in
 * hand.
 */
package com.cylaria.clientapp.di;

import com.cylaria.chat.data.domain.Chat;
import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.chat.ChatMapper;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.ChatAttachmentRepository;
import com.cylaria.clientapp.data.repository.ChatMessageRepository;
import com.cylaria.clientapp.domain.ChatInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatInteractorFactory implements Factory<ChatInteractor> {
  private final ChatModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Chat> chatProvider;

  private final Provider<ChatMapper> chatMapperProvider;

  private final Provider<ChatMessageRepository> chatMessageRepositoryProvider;

  private final Provider<ChatAttachmentRepository> chatAttachmentRepositoryProvider;

  /**
   * The providers are stored without being called, so no dependency is created until get() runs.
   */
  public ChatModule_ProvideChatInteractorFactory(ChatModule module,
      Provider<Session> sessionProvider, Provider<AppSettings> appSettingsProvider,
      Provider<Chat> chatProvider, Provider<ChatMapper> chatMapperProvider,
      Provider<ChatMessageRepository> chatMessageRepositoryProvider,
      Provider<ChatAttachmentRepository> chatAttachmentRepositoryProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.chatProvider = chatProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.chatMessageRepositoryProvider = chatMessageRepositoryProvider;
    this.chatAttachmentRepositoryProvider = chatAttachmentRepositoryProvider;
  }

  @Override
  public ChatInteractor get() {
    // Arguments are evaluated left to right, so the session is fetched first and the attachment
    // repository last. A provider that throws stops the call before the module method is reached.
    return provideChatInteractor(module, sessionProvider.get(), appSettingsProvider.get(), chatProvider.get(), chatMapperProvider.get(), chatMessageRepositoryProvider.get(), chatAttachmentRepositoryProvider.get());
  }

  public static ChatModule_ProvideChatInteractorFactory create(ChatModule module,
      Provider<Session> sessionProvider, Provider<AppSettings> appSettingsProvider,
      Provider<Chat> chatProvider, Provider<ChatMapper> chatMapperProvider,
      Provider<ChatMessageRepository> chatMessageRepositoryProvider,
      Provider<ChatAttachmentRepository> chatAttachmentRepositoryProvider) {
    return new ChatModule_ProvideChatInteractorFactory(module, sessionProvider, appSettingsProvider, chatProvider, chatMapperProvider, chatMessageRepositoryProvider, chatAttachmentRepositoryProvider);
  }

  public static ChatInteractor provideChatInteractor(ChatModule instance, Session session,
      AppSettings mAppSettings, Chat chat, ChatMapper chatMapper,
      ChatMessageRepository chatMessageRepository,
      ChatAttachmentRepository chatAttachmentRepository) {
    // The parameter named mAppSettings fills the AppSettings slot. A null return from the module
    // method causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChatInteractor(session, mAppSettings, chat, chatMapper, chatMessageRepository, chatAttachmentRepository));
  }
}
