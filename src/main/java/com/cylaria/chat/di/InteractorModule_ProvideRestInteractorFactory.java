/*
 * Adapts InteractorModule.provideRestInteractor to Dagger's Factory. On each get it resolves the
 * REST client and then the attachment repository, and passes them to the module method through the
 * null-checking static provideRestInteractor.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.domain.RestInteractor;
import com.cylaria.chat.data.model.Attachment;
import com.cylaria.chat.data.repository.ChatRepository;
import com.cylaria.chat.data.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideRestInteractorFactory implements Factory<RestInteractor> {
  private final InteractorModule module;

  private final Provider<RestClient> restClientProvider;

  private final Provider<ChatRepository<Attachment>> attachmentRepositoryProvider;

  public InteractorModule_ProvideRestInteractorFactory(InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<ChatRepository<Attachment>> attachmentRepositoryProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  @Override
  public RestInteractor get() {
    // With ChatComponentImpl's providers, the first call builds the whole REST chain
    // (interceptors, OkHttpClient, Retrofit, RestService, RestClient) before the repository; later
    // calls get the cached client.
    return provideRestInteractor(module, restClientProvider.get(), attachmentRepositoryProvider.get());
  }

  public static InteractorModule_ProvideRestInteractorFactory create(InteractorModule module,
      Provider<RestClient> restClientProvider,
      Provider<ChatRepository<Attachment>> attachmentRepositoryProvider) {
    return new InteractorModule_ProvideRestInteractorFactory(module, restClientProvider, attachmentRepositoryProvider);
  }

  /**
   * A null RestInteractor from the module throws NullPointerException here instead of reaching the
   * caller.
   */
  public static RestInteractor provideRestInteractor(InteractorModule instance,
      RestClient restClient, ChatRepository<Attachment> attachmentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestInteractor(restClient, attachmentRepository));
  }
}
