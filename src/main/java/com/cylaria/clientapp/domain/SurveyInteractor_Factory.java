/*
 * Builds SurveyInteractor objects for Dagger from three providers: SurveyRepository,
 * SurveyRepositoryView and UndistributedSurveyRepository. get resolves each provider once per call
 * and passes the results to newInstance, which calls the constructor. create builds the factory
 * from the providers, and the factory keeps no state beyond the three final provider references.
 */
package com.cylaria.clientapp.domain;

import com.cylaria.clientapp.data.repository.SurveyRepository;
import com.cylaria.clientapp.data.repository.SurveyRepositoryView;
import com.cylaria.clientapp.data.repository.UndistributedSurveyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyInteractor_Factory implements Factory<SurveyInteractor> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SurveyRepositoryView> surveyRepositoryViewProvider;

  /**
   * Supplies the third constructor argument; it is resolved only when get runs, not when the
   * factory is built.
   */
  private final Provider<UndistributedSurveyRepository>
      undistributedSurveyRepositoryProvider;

  public SurveyInteractor_Factory(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<SurveyRepositoryView> surveyRepositoryViewProvider,
      Provider<UndistributedSurveyRepository> undistributedSurveyRepositoryProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.surveyRepositoryViewProvider = surveyRepositoryViewProvider;
    this.undistributedSurveyRepositoryProvider = undistributedSurveyRepositoryProvider;
  }

  @Override
  public SurveyInteractor get() {
    // Each call produces a new SurveyInteractor and queries all three providers in constructor
    // order.
    return newInstance(
        surveyRepositoryProvider.get(),
        surveyRepositoryViewProvider.get(),
        undistributedSurveyRepositoryProvider.get());
  }

  public static SurveyInteractor_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<SurveyRepositoryView> surveyRepositoryViewProvider,
      Provider<UndistributedSurveyRepository> undistributedSurveyRepositoryProvider) {
    return new SurveyInteractor_Factory(
        surveyRepositoryProvider,
        surveyRepositoryViewProvider,
        undistributedSurveyRepositoryProvider);
  }

  public static SurveyInteractor newInstance(
      SurveyRepository surveyRepository,
      SurveyRepositoryView surveyRepositoryView,
      UndistributedSurveyRepository undistributedSurveyRepository) {
    // Passes the arguments through in the same order without checks, so a null from a caller
    // reaches the constructor unchanged.
    return new SurveyInteractor(
        surveyRepository, surveyRepositoryView, undistributedSurveyRepository);
  }
}
