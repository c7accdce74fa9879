/*
 * Sets the session and app settings fields of a StartActivity from two Providers. Unlike the other
 * activity injectors, it writes no parent-class field. The static inject methods can assign values
 * obtained elsewhere.
 */
package com.cylaria.clientapp.presentation.ui.view.activity;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.shareds.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public StartActivity_MembersInjector(Provider<Session> sessionProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.sessionProvider = sessionProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<StartActivity> create(Provider<Session> sessionProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new StartActivity_MembersInjector(sessionProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // The session is fetched and assigned before the settings; if sessionProvider throws,
    // appSettings stays unset.
    injectSession(instance, sessionProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectSession(StartActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectAppSettings(StartActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
