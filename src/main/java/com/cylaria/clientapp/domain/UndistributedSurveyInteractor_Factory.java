/*
 * Builds UndistributedSurveyInteractor objects for Dagger from three providers: the session, the
 * undistributed-survey repository and its attachment repository. get resolves all three at the
 * moment it is called and passes them to newInstance, which calls the constructor. create builds
 * the factory from providers, and the factory holds only the three provider references set once at
 * construction.
 */
package com.cylaria.clientapp.domain;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.repository.UndistributedSurveyAttachmentRepository;
import com.cylaria.clientapp.data.repository.UndistributedSurveyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UndistributedSurveyInteractor_Factory implements Factory<UndistributedSurveyInteractor> {
  private final Provider<Session> sessionProvider;

  private final Provider<UndistributedSurveyRepository> undistributedSurveyRepositoryProvider;

  /**
   * Supplies the attachment repository, the last constructor argument; it is resolved only inside
   * get, so building the factory never touches it.
   */
  private final Provider<UndistributedSurveyAttachmentRepository>
      undistributedSurveyAttachmentRepositoryProvider;

  public UndistributedSurveyInteractor_Factory(
      Provider<Session> sessionProvider,
      Provider<UndistributedSurveyRepository> undistributedSurveyRepositoryProvider,
      Provider<UndistributedSurveyAttachmentRepository>
          undistributedSurveyAttachmentRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.undistributedSurveyRepositoryProvider = undistributedSurveyRepositoryProvider;
    this.undistributedSurveyAttachmentRepositoryProvider =
        undistributedSurveyAttachmentRepositoryProvider;
  }

  @Override
  public UndistributedSurveyInteractor get() {
    // Each call asks every provider again and builds a new interactor, in the order session,
    // survey repository, attachment repository, matching the constructor.
    return newInstance(
        sessionProvider.get(),
        undistributedSurveyRepositoryProvider.get(),
        undistributedSurveyAttachmentRepositoryProvider.get());
  }

  public static UndistributedSurveyInteractor_Factory create(
      Provider<Session> sessionProvider,
      Provider<UndistributedSurveyRepository> undistributedSurveyRepositoryProvider,
      Provider<UndistributedSurveyAttachmentRepository>
          undistributedSurveyAttachmentRepositoryProvider) {
    return new UndistributedSurveyInteractor_Factory(
        sessionProvider,
        undistributedSurveyRepositoryProvider,
        undistributedSurveyAttachmentRepositoryProvider);
  }

  public static UndistributedSurveyInteractor newInstance(
      Session session,
      UndistributedSurveyRepository undistributedSurveyRepository,
      UndistributedSurveyAttachmentRepository undistributedSurveyAttachmentRepository) {
    // Forwards the three values unchanged and without null checks; any validation is left to the
    // UndistributedSurveyInteractor constructor.
    return new UndistributedSurveyInteractor(
        session,
        undistributedSurveyRepository,
        undistributedSurveyAttachmentRepository);
  }
}
