/*
 * Lets a component obtain MessageRepository through RepositoryModule. get() delegates to the
 * static helper, which returns the module's stored repository and throws if it is null.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.repository.MessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideMessageRepositoryFactory implements Factory<MessageRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideMessageRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public MessageRepository get() {
    return provideMessageRepository(module);
  }

  public static RepositoryModule_ProvideMessageRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideMessageRepositoryFactory(module);
  }

  public static MessageRepository provideMessageRepository(RepositoryModule instance) {
    // The same instance held by the module is returned on every call, so all injection sites share
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageRepository());
  }
}
