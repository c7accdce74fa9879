/*
 * Wraps RepositoryModule.provideUserRepository as a Factory for ChatRepository<User>. get() calls
 * the static helper, which asks the module and rejects a null repository before returning it.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.model.User;
import com.cylaria.chat.data.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<ChatRepository<User>> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ChatRepository<User> get() {
    return provideUserRepository(module);
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module);
  }

  public static ChatRepository<User> provideUserRepository(RepositoryModule instance) {
    // A null user repository handed to the module's constructor is reported here, not when the
    // module is built.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository());
  }
}
