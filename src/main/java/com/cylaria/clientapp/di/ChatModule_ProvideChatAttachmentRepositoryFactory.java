/*
 * Supplies a ChatAttachmentRepository to Dagger by taking a database helper and a ChatMapper from
 * their providers and handing both to ChatModule.provideChatAttachmentRepository. The static
 * create and provide methods let a component build the factory, or call the module method directly
 * with values it already holds.
 */
package com.cylaria.clientapp.di;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.chat.ChatMapper;
import com.cylaria.clientapp.data.repository.ChatAttachmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatAttachmentRepositoryFactory implements Factory<ChatAttachmentRepository> {
  private final ChatModule module;

  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ChatMapper> mapperProvider;

  public ChatModule_ProvideChatAttachmentRepositoryFactory(ChatModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> mapperProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ChatAttachmentRepository get() {
    // Both providers are resolved on every call, left to right, before the module method runs; any
    // caching depends on how those providers are bound.
    return provideChatAttachmentRepository(module, databaseManagerProvider.get(), mapperProvider.get());
  }

  public static ChatModule_ProvideChatAttachmentRepositoryFactory create(ChatModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ChatMapper> mapperProvider) {
    return new ChatModule_ProvideChatAttachmentRepositoryFactory(module, databaseManagerProvider, mapperProvider);
  }

  public static ChatAttachmentRepository provideChatAttachmentRepository(ChatModule instance,
      OrmLiteSqliteOpenHelper databaseManager, ChatMapper mapper) {
    // A null return from the module method is rejected here with a NullPointerException, so it
    // never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideChatAttachmentRepository(databaseManager, mapper));
  }
}
