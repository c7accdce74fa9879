/*
 * Fills the injected fields of an AuthActivity. The parent BaseMvpActivity's session is set first,
 * through that class's injector. Then the presenter, app settings, session and utils fields of
 * AuthActivity are set. Each static inject method assigns one field and can be used with a value
 * from elsewhere.
 */
package com.cylaria.clientapp.presentation.ui.view.activity;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.presentation.presenter.AuthPresenter;
import com.cylaria.clientapp.presentation.ui.base.BaseMvpActivity_MembersInjector;
import com.cylaria.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  /**
   * Serves the parent-class session, while sessionProvider serves AuthActivity's own session
   * field; each is called once per injection.
   */
  private final Provider<Session> baseSessionProvider;

  /**
   * Typed to the concrete AuthPresenter rather than a contract interface, so injectPresenter
   * accepts only that class.
   */
  private final Provider<AuthPresenter> presenterProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Utils> utilsProvider;

  public AuthActivity_MembersInjector(Provider<Session> baseSessionProvider,
      Provider<AuthPresenter> presenterProvider, Provider<AppSettings> appSettingsProvider,
      Provider<Session> sessionProvider, Provider<Utils> utilsProvider) {
    this.baseSessionProvider = baseSessionProvider;
    this.presenterProvider = presenterProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.sessionProvider = sessionProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<AuthActivity> create(Provider<Session> baseSessionProvider,
      Provider<AuthPresenter> presenterProvider, Provider<AppSettings> appSettingsProvider,
      Provider<Session> sessionProvider, Provider<Utils> utilsProvider) {
    return new AuthActivity_MembersInjector(baseSessionProvider, presenterProvider, appSettingsProvider, sessionProvider, utilsProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // Providers are read in this fixed order; if one throws, the fields after it stay unset.
    BaseMvpActivity_MembersInjector.injectSession(instance, baseSessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectSession(instance, sessionProvider.get());
    injectUtils(instance, utilsProvider.get());
  }

  public static void injectPresenter(AuthActivity instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppSettings(AuthActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectSession(AuthActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectUtils(AuthActivity instance, Utils utils) {
    instance.utils = utils;
  }
}
