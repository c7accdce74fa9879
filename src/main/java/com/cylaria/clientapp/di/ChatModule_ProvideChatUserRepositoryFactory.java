/*
 * Creates ChatUserRepository values by taking an OrmLite helper and a ChatMapper from providers
 * and calling ChatModule.provideChatUserRepository with them. The instance method get() and the
 * static provide method follow the same path. They differ only in whether the dependencies come
 * from providers or are passed in.
 */
package com.cylaria.clientapp.di;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.chat.ChatMapper;
import com.cylaria.clientapp.data.repository.ChatUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatUserRepositoryFactory implements Factory<ChatUserRepository> {
  private final ChatModule module;

  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ChatMapper> mapperProvider;

  public ChatModule_ProvideChatUserRepositoryFactory(ChatModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> mapperProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ChatUserRepository get() {
    // Dependencies are requested afresh on each call; nothing is kept between calls except the
    // provider references.
    return provideChatUserRepository(module, databaseManagerProvider.get(), mapperProvider.get());
  }

  public static ChatModule_ProvideChatUserRepositoryFactory create(ChatModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> mapperProvider) {
    return new ChatModule_ProvideChatUserRepositoryFactory(module, databaseManagerProvider, mapperProvider);
  }

  public static ChatUserRepository provideChatUserRepository(ChatModule instance,
      OrmLiteSqliteOpenHelper databaseManager, ChatMapper mapper) {
    // Throws rather than returning null if the module produces no repository.
    return Preconditions.checkNotNullFromProvides(instance.provideChatUserRepository(databaseManager, mapper));
  }
}
