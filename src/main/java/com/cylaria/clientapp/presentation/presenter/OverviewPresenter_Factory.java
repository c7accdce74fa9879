package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.AppointmentInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.QuizInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OverviewPresenter objects from providers of Session, AppointmentInteractor,
 * SurveyInteractor, CommonInteractor and QuizInteractor. Unlike most factories in this package,
 * the session comes first and the common interactor fourth. The constructor and create only store
 * the providers. Each get() resolves all five, once each and in that order, and passes them to
 * newInstance, so a new presenter is created per call.
 */
public final class OverviewPresenter_Factory implements Factory<OverviewPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<AppointmentInteractor> appointmentInteractorProvider;

  private final Provider<SurveyInteractor> surveyInteractorProvider;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<QuizInteractor> quizInteractorProvider;

  /**
   * The providers are kept as given, without null checks. A null provider fails only when get()
   * calls it.
   */
  public OverviewPresenter_Factory(Provider<Session> sessionProvider,
      Provider<AppointmentInteractor> appointmentInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    this.sessionProvider = sessionProvider;
    this.appointmentInteractorProvider = appointmentInteractorProvider;
    this.surveyInteractorProvider = surveyInteractorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.quizInteractorProvider = quizInteractorProvider;
  }

  @Override
  public OverviewPresenter get() {
    // The argument order session, appointment, survey, common, quiz must match newInstance and the
    // presenter constructor. Each provider is called once per presenter.
    return newInstance(sessionProvider.get(), appointmentInteractorProvider.get(), surveyInteractorProvider.get(), commonInteractorProvider.get(), quizInteractorProvider.get());
  }

  /**
   * Static entry point that is the same as calling the constructor.
   */
  public static OverviewPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<AppointmentInteractor> appointmentInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    return new OverviewPresenter_Factory(sessionProvider, appointmentInteractorProvider, surveyInteractorProvider, commonInteractorProvider, quizInteractorProvider);
  }

  /**
   * Creates a presenter from resolved values. The parameter order follows the presenter
   * constructor, with the session first.
   */
  public static OverviewPresenter newInstance(Session session,
      AppointmentInteractor appointmentInteractor, SurveyInteractor surveyInteractor,
      CommonInteractor commonInteractor, QuizInteractor quizInteractor) {
    return new OverviewPresenter(session, appointmentInteractor, surveyInteractor, commonInteractor, quizInteractor);
  }
}
