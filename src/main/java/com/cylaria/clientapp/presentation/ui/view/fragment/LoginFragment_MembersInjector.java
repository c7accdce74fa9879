/*
 * Supplies an existing LoginFragment with app settings, an AuthInteractor and its presenter, each
 * from a separate Provider kept by the constructor or create. injectMembers resolves the three in
 * the order appSettings, authInteractor, presenter. It assigns each through a static setter, which
 * callers may also use individually.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.AuthInteractor;
import com.cylaria.clientapp.presentation.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * The type is the concrete LoginPresenter rather than a contract interface, so whatever this
   * provider returns must be that class or a subclass of it.
   */
  private final Provider<LoginPresenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<LoginPresenter> presenterProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<AppSettings> appSettingsProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(appSettingsProvider, authInteractorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // If any get throws, the fields set before it stay assigned and the later ones keep their
    // earlier values.
    injectAppSettings(instance, appSettingsProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAppSettings(LoginFragment instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectAuthInteractor(LoginFragment instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
