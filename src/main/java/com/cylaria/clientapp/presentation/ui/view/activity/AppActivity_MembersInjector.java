/*
 * Fills the injected fields of an AppActivity from six Providers. injectMembers first sets the
 * session held by the BaseMvpActivity parent through that class's own injector. It then sets the
 * chat, session, patient, common interactor and presenter fields of AppActivity. Each static
 * inject method assigns one field only, so it can also be used with a value obtained elsewhere.
 */
package com.cylaria.clientapp.presentation.ui.view.activity;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.ChatInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.PatientInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.AppContract;
import com.cylaria.clientapp.presentation.ui.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  /**
   * Feeds the parent class's session, while sessionProvider feeds AppActivity's own session field.
   * Each gets its own get() call, so the two hold the same object only if the providers return
   * one.
   */
  private final Provider<Session> baseSessionProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<PatientInteractor> patientInteractorProvider;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<AppContract.Presenter> presenterProvider;

  public AppActivity_MembersInjector(Provider<Session> baseSessionProvider,
      Provider<ChatInteractor> chatInteractorProvider, Provider<Session> sessionProvider,
      Provider<PatientInteractor> patientInteractorProvider,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AppContract.Presenter> presenterProvider) {
    this.baseSessionProvider = baseSessionProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.sessionProvider = sessionProvider;
    this.patientInteractorProvider = patientInteractorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppActivity> create(Provider<Session> baseSessionProvider,
      Provider<ChatInteractor> chatInteractorProvider, Provider<Session> sessionProvider,
      Provider<PatientInteractor> patientInteractorProvider,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AppContract.Presenter> presenterProvider) {
    return new AppActivity_MembersInjector(baseSessionProvider, chatInteractorProvider, sessionProvider, patientInteractorProvider, commonInteractorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AppActivity instance) {
    // Each provider is queried exactly once per call, in this order; if a provider throws, the
    // fields after it stay unset.
    BaseMvpActivity_MembersInjector.injectSession(instance, baseSessionProvider.get());
    injectChatInteractor(instance, chatInteractorProvider.get());
    injectSession(instance, sessionProvider.get());
    injectPatientInteractor(instance, patientInteractorProvider.get());
    injectCommonInteractor(instance, commonInteractorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectChatInteractor(AppActivity instance, ChatInteractor chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  /**
   * Writes AppActivity's session field; the parent's session is set separately through
   * BaseMvpActivity_MembersInjector.
   */
  public static void injectSession(AppActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectPatientInteractor(AppActivity instance,
      PatientInteractor patientInteractor) {
    instance.patientInteractor = patientInteractor;
  }

  public static void injectCommonInteractor(AppActivity instance,
      CommonInteractor commonInteractor) {
    instance.commonInteractor = commonInteractor;
  }

  /**
   * Runs last in injectMembers, so the presenter is assigned after every interactor and session
   * field.
   */
  public static void injectPresenter(AppActivity instance, AppContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
