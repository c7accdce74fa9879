/*
 * Dagger factory that builds ChatMessageRepository. Each get() takes a database helper and a
 * ChatMapper from its two providers and hands them to newInstance, so every call constructs a new
 * repository; whether the helper and mapper are shared depends on the providers. create wraps the
 * providers, and newInstance builds directly from values that are already available.
 */
package com.cylaria.clientapp.data.repository;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.chat.ChatMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMessageRepository_Factory implements Factory<ChatMessageRepository> {
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ChatMapper> chatMapperProvider;

  public ChatMessageRepository_Factory(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> chatMapperProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.chatMapperProvider = chatMapperProvider;
  }

  @Override
  public ChatMessageRepository get() {
    return newInstance(databaseManagerProvider.get(), chatMapperProvider.get());
  }

  public static ChatMessageRepository_Factory create(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> chatMapperProvider) {
    return new ChatMessageRepository_Factory(databaseManagerProvider, chatMapperProvider);
  }

  public static ChatMessageRepository newInstance(
      OrmLiteSqliteOpenHelper databaseManager, ChatMapper chatMapper) {
    return new ChatMessageRepository(databaseManager, chatMapper);
  }
}
