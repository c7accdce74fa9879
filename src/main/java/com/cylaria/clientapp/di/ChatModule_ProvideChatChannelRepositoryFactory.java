/*
 * Builds a ChatChannelRepository for injection. get() asks the two providers for an OrmLite helper
 * and a ChatMapper, then passes them to ChatModule.provideChatChannelRepository. The factory holds
 * only the module and provider references, which are set once in the constructor.
 */
package com.cylaria.clientapp.di;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.chat.ChatMapper;
import com.cylaria.clientapp.data.repository.ChatChannelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatChannelRepositoryFactory implements Factory<ChatChannelRepository> {
  private final ChatModule module;

  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ChatMapper> mapperProvider;

  public ChatModule_ProvideChatChannelRepositoryFactory(ChatModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> mapperProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ChatChannelRepository get() {
    // Each call to get() requests its dependencies again and runs the module method again.
    return provideChatChannelRepository(module, databaseManagerProvider.get(), mapperProvider.get());
  }

  public static ChatModule_ProvideChatChannelRepositoryFactory create(ChatModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> mapperProvider) {
    return new ChatModule_ProvideChatChannelRepositoryFactory(module, databaseManagerProvider, mapperProvider);
  }

  public static ChatChannelRepository provideChatChannelRepository(ChatModule instance,
      OrmLiteSqliteOpenHelper databaseManager, ChatMapper mapper) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get() can rely on
    // getting a non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideChatChannelRepository(databaseManager, mapper));
  }
}
