/*
 * Produces the Chat object from the Android Context, the chat connection settings, the app
 * settings, and four chat repositories for messages, attachments, channels and users. get()
 * resolves all seven providers in declaration order and hands the values to
 * ChatModule.provideChatModule, whose result must be non-null. Because Chat takes every repository
 * and ChatSettings, a failure while building any one of them surfaces when this factory's get() is
 * called. The constructor only stores references, so creating the factory has no side effects.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.cylaria.chat.data.domain.Chat;
import com.cylaria.chat.data.mqtt.ChatSettings;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.ChatAttachmentRepository;
import com.cylaria.clientapp.data.repository.ChatChannelRepository;
import com.cylaria.clientapp.data.repository.ChatMessageRepository;
import com.cylaria.clientapp.data.repository.ChatUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatModuleFactory implements Factory<Chat> {
  private final ChatModule module;

  private final Provider<Context> contextProvider;

  /**
   * The ChatSettings type comes from the mqtt package and reaches the module as its
   * mqttClientSettings parameter.
   */
  private final Provider<ChatSettings> settingsProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ChatMessageRepository> chatMessageRepositoryProvider;

  private final Provider<ChatAttachmentRepository> chatAttachmentRepositoryProvider;

  private final Provider<ChatChannelRepository> chatChannelRepositoryProvider;

  private final Provider<ChatUserRepository> chatUserRepositoryProvider;

  public ChatModule_ProvideChatModuleFactory(ChatModule module,
      Provider<Context> contextProvider, Provider<ChatSettings> settingsProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ChatMessageRepository> chatMessageRepositoryProvider,
      Provider<ChatAttachmentRepository> chatAttachmentRepositoryProvider,
      Provider<ChatChannelRepository> chatChannelRepositoryProvider,
      Provider<ChatUserRepository> chatUserRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.chatMessageRepositoryProvider = chatMessageRepositoryProvider;
    this.chatAttachmentRepositoryProvider = chatAttachmentRepositoryProvider;
    this.chatChannelRepositoryProvider = chatChannelRepositoryProvider;
    this.chatUserRepositoryProvider = chatUserRepositoryProvider;
  }

  @Override
  public Chat get() {
    // The seven provider calls run left to right, starting with the context and ending with the
    // user repository. Each result goes into the matching position of the module method.
    return provideChatModule(module, contextProvider.get(), settingsProvider.get(), appSettingsProvider.get(), chatMessageRepositoryProvider.get(), chatAttachmentRepositoryProvider.get(), chatChannelRepositoryProvider.get(), chatUserRepositoryProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor, so call sites can pass
   * providers straight through.
   */
  public static ChatModule_ProvideChatModuleFactory create(ChatModule module,
      Provider<Context> contextProvider, Provider<ChatSettings> settingsProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ChatMessageRepository> chatMessageRepositoryProvider,
      Provider<ChatAttachmentRepository> chatAttachmentRepositoryProvider,
      Provider<ChatChannelRepository> chatChannelRepositoryProvider,
      Provider<ChatUserRepository> chatUserRepositoryProvider) {
    return new ChatModule_ProvideChatModuleFactory(module, contextProvider, settingsProvider, appSettingsProvider, chatMessageRepositoryProvider, chatAttachmentRepositoryProvider, chatChannelRepositoryProvider, chatUserRepositoryProvider);
  }

  public static Chat provideChatModule(ChatModule instance, Context context,
      ChatSettings mqttClientSettings, AppSettings appSettings,
      ChatMessageRepository chatMessageRepository,
      ChatAttachmentRepository chatAttachmentRepository,
      ChatChannelRepository chatChannelRepository, ChatUserRepository chatUserRepository) {
    // Preconditions.checkNotNullFromProvides turns a null Chat into an immediate
    // NullPointerException, so null never reaches any class that injects Chat.
    return Preconditions.checkNotNullFromProvides(instance.provideChatModule(context, mqttClientSettings, appSettings, chatMessageRepository, chatAttachmentRepository, chatChannelRepository, chatUserRepository));
  }
}
