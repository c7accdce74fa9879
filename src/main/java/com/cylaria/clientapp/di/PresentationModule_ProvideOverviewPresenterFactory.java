/*
 * Creates OverviewContract.Presenter objects for Dagger from a PresentationModule and providers of
 * the session, appointment interactor, survey interactor, common interactor and quiz interactor.
 * On each get() the five providers are resolved in that order and passed to
 * provideOverviewPresenter on the module. The session is taken from its provider anew on every
 * call, just like the interactors. No presenter is stored, so the module method runs again each
 * time. A null result is rejected with a NullPointerException.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.AppointmentInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.QuizInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.OverviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideOverviewPresenterFactory implements Factory<OverviewContract.Presenter> {
  private final PresentationModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<AppointmentInteractor> appointmentInteractorProvider;

  private final Provider<SurveyInteractor> surveyInteractorProvider;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<QuizInteractor> quizInteractorProvider;

  /**
   * Only references are stored here. No provider is resolved until get() runs.
   */
  public PresentationModule_ProvideOverviewPresenterFactory(PresentationModule module,
      Provider<Session> sessionProvider,
      Provider<AppointmentInteractor> appointmentInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.appointmentInteractorProvider = appointmentInteractorProvider;
    this.surveyInteractorProvider = surveyInteractorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.quizInteractorProvider = quizInteractorProvider;
  }

  /**
   * The parameter order must match the module method's signature: session, appointment, survey,
   * common, quiz. A provider that throws stops the call before the module is reached.
   */
  @Override
  public OverviewContract.Presenter get() {
    return provideOverviewPresenter(module, sessionProvider.get(), appointmentInteractorProvider.get(), surveyInteractorProvider.get(), commonInteractorProvider.get(), quizInteractorProvider.get());
  }

  public static PresentationModule_ProvideOverviewPresenterFactory create(
      PresentationModule module, Provider<Session> sessionProvider,
      Provider<AppointmentInteractor> appointmentInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    return new PresentationModule_ProvideOverviewPresenterFactory(module, sessionProvider, appointmentInteractorProvider, surveyInteractorProvider, commonInteractorProvider, quizInteractorProvider);
  }

  /**
   * This static route uses already resolved arguments, skipping the providers, and keeps the same
   * null check on the module's return value.
   */
  public static OverviewContract.Presenter provideOverviewPresenter(PresentationModule instance,
      Session session, AppointmentInteractor appointmentInteractor,
      SurveyInteractor surveyInteractor, CommonInteractor commonInteractor,
      QuizInteractor quizInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOverviewPresenter(session, appointmentInteractor, surveyInteractor, commonInteractor, quizInteractor));
  }
}
