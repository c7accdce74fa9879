/*
 * Adapts RepositoryModule.provideChannelChatRepository to the Factory interface so a component can
 * supply ChatRepository<Channel>. get() goes through the static helper, which calls the module and
 * throws if the stored repository is null.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.model.Channel;
import com.cylaria.chat.data.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideChannelChatRepositoryFactory implements Factory<ChatRepository<Channel>> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideChannelChatRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ChatRepository<Channel> get() {
    return provideChannelChatRepository(module);
  }

  public static RepositoryModule_ProvideChannelChatRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideChannelChatRepositoryFactory(module);
  }

  public static ChatRepository<Channel> provideChannelChatRepository(RepositoryModule instance) {
    // A null channel repository passed to the module's constructor surfaces here as a
    // NullPointerException at first provision.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelChatRepository());
  }
}
