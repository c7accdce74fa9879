/*
 * Adapts RepositoryModule.provideAttachmentRepository to the Factory interface so a component can
 * supply ChatRepository<Attachment>. get() delegates to the static helper, which calls the module
 * and throws if the stored repository is null.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.model.Attachment;
import com.cylaria.chat.data.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideAttachmentRepositoryFactory implements Factory<ChatRepository<Attachment>> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideAttachmentRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ChatRepository<Attachment> get() {
    // The module returns its stored field, so every call yields the same repository object the
    // module was constructed with.
    return provideAttachmentRepository(module);
  }

  public static RepositoryModule_ProvideAttachmentRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideAttachmentRepositoryFactory(module);
  }

  public static ChatRepository<Attachment> provideAttachmentRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentRepository());
  }
}
