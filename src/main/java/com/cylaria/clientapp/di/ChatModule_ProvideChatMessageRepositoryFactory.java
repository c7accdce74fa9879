/*
 * Hands out ChatMessageRepository instances. get() fetches the OrmLite open helper and the
 * ChatMapper from their providers and lets ChatModule.provideChatMessageRepository build the
 * repository from them. The static methods follow the same path, so a component can use either
 * route.
 */
package com.cylaria.clientapp.di;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.chat.ChatMapper;
import com.cylaria.clientapp.data.repository.ChatMessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatMessageRepositoryFactory implements Factory<ChatMessageRepository> {
  private final ChatModule module;

  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ChatMapper> mapperProvider;

  public ChatModule_ProvideChatMessageRepositoryFactory(ChatModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> mapperProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ChatMessageRepository get() {
    // The helper is requested before the mapper, and both are passed straight through without
    // inspection.
    return provideChatMessageRepository(module, databaseManagerProvider.get(), mapperProvider.get());
  }

  public static ChatModule_ProvideChatMessageRepositoryFactory create(ChatModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> mapperProvider) {
    return new ChatModule_ProvideChatMessageRepositoryFactory(module, databaseManagerProvider, mapperProvider);
  }

  public static ChatMessageRepository provideChatMessageRepository(ChatModule instance,
      OrmLiteSqliteOpenHelper databaseManager, ChatMapper mapper) {
    // Throws if the module method returns null, so injection fails when the repository is created
    // instead of later.
    return Preconditions.checkNotNullFromProvides(instance.provideChatMessageRepository(databaseManager, mapper));
  }
}
