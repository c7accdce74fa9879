/*
 * Supplies an UndistributedSurveyInteractor from a Session, an UndistributedSurveyRepository and
 * an UndistributedSurveyAttachmentRepository through
 * InteractorModule.provideUndistributedSurveyInteractor. The constructor or create() stores the
 * module and three providers. get() resolves them in that order and delegates to the static
 * method, which null-checks the result. The UndistributedSurveyRepository type is also an input of
 * the survey interactor factory, so both interactors may work on one repository if its provider is
 * scoped.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.repository.UndistributedSurveyAttachmentRepository;
import com.cylaria.clientapp.data.repository.UndistributedSurveyRepository;
import com.cylaria.clientapp.domain.UndistributedSurveyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideUndistributedSurveyInteractorFactory implements Factory<UndistributedSurveyInteractor> {
  private final InteractorModule module;

  private final Provider<Session> sessionProvider;

  /**
   * Provider of the survey repository also requested by the survey interactor factory; sharing
   * follows from how it is bound.
   */
  private final Provider<UndistributedSurveyRepository> undistributedSurveyRepositoryProvider;

  /**
   * Attachment repository passed as the third argument; the factory only forwards it.
   */
  private final Provider<UndistributedSurveyAttachmentRepository> undistributedSurveyAttachmentRepositoryProvider;

  public InteractorModule_ProvideUndistributedSurveyInteractorFactory(
      InteractorModule module, Provider<Session> sessionProvider,
      Provider<UndistributedSurveyRepository> undistributedSurveyRepositoryProvider,
      Provider<UndistributedSurveyAttachmentRepository> undistributedSurveyAttachmentRepositoryProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.undistributedSurveyRepositoryProvider = undistributedSurveyRepositoryProvider;
    this.undistributedSurveyAttachmentRepositoryProvider = undistributedSurveyAttachmentRepositoryProvider;
  }

  @Override
  public UndistributedSurveyInteractor get() {
    return provideUndistributedSurveyInteractor(module, sessionProvider.get(), undistributedSurveyRepositoryProvider.get(), undistributedSurveyAttachmentRepositoryProvider.get());
  }

  public static InteractorModule_ProvideUndistributedSurveyInteractorFactory create(
      InteractorModule module, Provider<Session> sessionProvider,
      Provider<UndistributedSurveyRepository> undistributedSurveyRepositoryProvider,
      Provider<UndistributedSurveyAttachmentRepository> undistributedSurveyAttachmentRepositoryProvider) {
    return new InteractorModule_ProvideUndistributedSurveyInteractorFactory(module, sessionProvider, undistributedSurveyRepositoryProvider, undistributedSurveyAttachmentRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers always receive a
   * non-null interactor.
   */
  public static UndistributedSurveyInteractor provideUndistributedSurveyInteractor(
      InteractorModule module, Session session,
      UndistributedSurveyRepository undistributedSurveyRepository,
      UndistributedSurveyAttachmentRepository undistributedSurveyAttachmentRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideUndistributedSurveyInteractor(session, undistributedSurveyRepository, undistributedSurveyAttachmentRepository));
  }
}
