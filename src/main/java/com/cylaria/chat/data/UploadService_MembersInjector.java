/*
 * Dagger members injector that fills the two @Inject fields of UploadService, taking each value
 * from its provider at the moment of injection.
 */
package com.cylaria.chat.data;

import com.cylaria.chat.data.domain.MessageInteractor;
import com.cylaria.chat.data.domain.RestInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  private final Provider<RestInteractor> restInteractorProvider;

  private final Provider<MessageInteractor> messageInteractorProvider;

  public UploadService_MembersInjector(Provider<RestInteractor> restInteractorProvider,
      Provider<MessageInteractor> messageInteractorProvider) {
    this.restInteractorProvider = restInteractorProvider;
    this.messageInteractorProvider = messageInteractorProvider;
  }

  public static MembersInjector<UploadService> create(
      Provider<RestInteractor> restInteractorProvider,
      Provider<MessageInteractor> messageInteractorProvider) {
    return new UploadService_MembersInjector(restInteractorProvider, messageInteractorProvider);
  }

  @Override
  public void injectMembers(UploadService instance) {
    // Each call asks both providers again, so whether instances are shared depends on their scope
    // in the component; the rest interactor is set before the message interactor.
    injectRestInteractor(instance, restInteractorProvider.get());
    injectMessageInteractor(instance, messageInteractorProvider.get());
  }

  // The static setters write the package-private fields directly, which is why this class sits in
  // the same package as UploadService.
  public static void injectRestInteractor(UploadService instance,
      RestInteractor restInteractor) {
    instance.restInteractor = restInteractor;
  }

  public static void injectMessageInteractor(UploadService instance,
      MessageInteractor messageInteractor) {
    instance.messageInteractor = messageInteractor;
  }
}
