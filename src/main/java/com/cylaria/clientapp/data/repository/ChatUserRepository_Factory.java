/*
 * Dagger factory that builds ChatUserRepository. Each get() takes a database helper and a
 * ChatMapper from the two providers and passes them to newInstance, so every call constructs a new
 * repository; sharing of the helper or mapper depends on the providers. create only wraps the
 * providers, and newInstance builds from values already in hand.
 */
package com.cylaria.clientapp.data.repository;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.chat.ChatMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatUserRepository_Factory implements Factory<ChatUserRepository> {
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ChatMapper> chatMapperProvider;

  public ChatUserRepository_Factory(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> chatMapperProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.chatMapperProvider = chatMapperProvider;
  }

  @Override
  public ChatUserRepository get() {
    return newInstance(databaseManagerProvider.get(), chatMapperProvider.get());
  }

  public static ChatUserRepository_Factory create(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> chatMapperProvider) {
    return new ChatUserRepository_Factory(databaseManagerProvider, chatMapperProvider);
  }

  public static ChatUserRepository newInstance(
      OrmLiteSqliteOpenHelper databaseManager, ChatMapper chatMapper) {
    return new ChatUserRepository(databaseManager, chatMapper);
  }
}
