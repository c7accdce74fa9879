/*
 * Supplies a SurveyInteractor from three survey sources: a SurveyRepository, a
 * SurveyRepositoryViewList and an UndistributedSurveyRepository. These are passed to
 * InteractorModule.provideSurveyInteractor. The middle dependency is requested as the concrete
 * class from the impl package, while the other two are requested by their repository types. The
 * constructor or create() stores the module and providers, and get() resolves them in order and
 * delegates to the null-checking static method.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.repository.SurveyRepository;
import com.cylaria.clientapp.data.repository.UndistributedSurveyRepository;
import com.cylaria.clientapp.data.repository.impl.SurveyRepositoryViewList;
import com.cylaria.clientapp.domain.SurveyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideSurveyInteractorFactory implements Factory<SurveyInteractor> {
  private final InteractorModule module;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  /**
   * Requested by its concrete type, so the graph must bind SurveyRepositoryViewList itself, not
   * just an interface it may implement.
   */
  private final Provider<SurveyRepositoryViewList> surveyRepositoryViewListProvider;

  /**
   * Same repository type the undistributed-survey interactor factory also consumes; whether both
   * get one instance depends on this provider's scope.
   */
  private final Provider<UndistributedSurveyRepository> undistributedSurveyRepositoryProvider;

  public InteractorModule_ProvideSurveyInteractorFactory(InteractorModule module,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<SurveyRepositoryViewList> surveyRepositoryViewListProvider,
      Provider<UndistributedSurveyRepository> undistributedSurveyRepositoryProvider) {
    this.module = module;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.surveyRepositoryViewListProvider = surveyRepositoryViewListProvider;
    this.undistributedSurveyRepositoryProvider = undistributedSurveyRepositoryProvider;
  }

  @Override
  public SurveyInteractor get() {
    return provideSurveyInteractor(module, surveyRepositoryProvider.get(), surveyRepositoryViewListProvider.get(), undistributedSurveyRepositoryProvider.get());
  }

  public static InteractorModule_ProvideSurveyInteractorFactory create(InteractorModule module,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<SurveyRepositoryViewList> surveyRepositoryViewListProvider,
      Provider<UndistributedSurveyRepository> undistributedSurveyRepositoryProvider) {
    return new InteractorModule_ProvideSurveyInteractorFactory(module, surveyRepositoryProvider, surveyRepositoryViewListProvider, undistributedSurveyRepositoryProvider);
  }

  /**
   * A null result from the module raises NullPointerException, so a SurveyInteractor from here is
   * never null.
   */
  public static SurveyInteractor provideSurveyInteractor(InteractorModule module,
      SurveyRepository surveyRepository,
      SurveyRepositoryViewList surveyRepositoryViewList,
      UndistributedSurveyRepository undistributedSurveyRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSurveyInteractor(surveyRepository, surveyRepositoryViewList, undistributedSurveyRepository));
  }
}
