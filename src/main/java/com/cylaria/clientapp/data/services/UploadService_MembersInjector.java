/*
 * Fills UploadService's injected field. injectMembers takes one UndistributedSurveyInteractor from
 * the provider and writes it straight into the field, which is possible because the field is
 * package-visible and this class shares its package.
 */
package com.cylaria.clientapp.data.services;

import com.cylaria.clientapp.domain.UndistributedSurveyInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  private final Provider<UndistributedSurveyInteractor> undistributedSurveyInteractorProvider;

  public UploadService_MembersInjector(
      Provider<UndistributedSurveyInteractor> undistributedSurveyInteractorProvider) {
    this.undistributedSurveyInteractorProvider = undistributedSurveyInteractorProvider;
  }

  public static MembersInjector<UploadService> create(
      Provider<UndistributedSurveyInteractor> undistributedSurveyInteractorProvider) {
    return new UploadService_MembersInjector(undistributedSurveyInteractorProvider);
  }

  @Override
  public void injectMembers(UploadService instance) {
    // Each call asks the provider again, so two service instances get the same interactor only if
    // its binding is scoped.
    injectUndistributedSurveyInteractor(instance, undistributedSurveyInteractorProvider.get());
  }

  public static void injectUndistributedSurveyInteractor(UploadService instance,
      UndistributedSurveyInteractor undistributedSurveyInteractor) {
    instance.undistributedSurveyInteractor = undistributedSurveyInteractor;
  }
}
