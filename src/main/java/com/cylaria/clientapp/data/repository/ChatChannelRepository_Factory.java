/*
 * Builds ChatChannelRepository instances for Dagger. get() resolves the database helper and
 * ChatMapper providers once per call and hands them to newInstance, which calls the injected
 * constructor.
 */
package com.cylaria.clientapp.data.repository;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.chat.ChatMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatChannelRepository_Factory implements Factory<ChatChannelRepository> {
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ChatMapper> chatMapperProvider;

  public ChatChannelRepository_Factory(Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> chatMapperProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.chatMapperProvider = chatMapperProvider;
  }

  @Override
  public ChatChannelRepository get() {
    return newInstance(databaseManagerProvider.get(), chatMapperProvider.get());
  }

  /**
   * Keeps the providers without resolving them.
   */
  public static ChatChannelRepository_Factory create(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> chatMapperProvider) {
    return new ChatChannelRepository_Factory(databaseManagerProvider, chatMapperProvider);
  }

  /**
   * Direct construction from dependencies already in hand.
   */
  public static ChatChannelRepository newInstance(OrmLiteSqliteOpenHelper databaseManager,
      ChatMapper chatMapper) {
    return new ChatChannelRepository(databaseManager, chatMapper);
  }
}
