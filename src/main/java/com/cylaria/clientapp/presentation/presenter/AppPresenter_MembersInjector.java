/*
 * Fills the session field of an AppPresenter that already exists: injectMembers takes one Session
 * from the stored provider and hands it to injectSession.
 */
package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppPresenter_MembersInjector implements MembersInjector<AppPresenter> {
  private final Provider<Session> sessionProvider;

  public AppPresenter_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<AppPresenter> create(Provider<Session> sessionProvider) {
    return new AppPresenter_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(AppPresenter instance) {
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Writes the field directly and replaces any earlier value. A null instance throws
   * NullPointerException.
   */
  public static void injectSession(AppPresenter instance, Session session) {
    instance.session = session;
  }
}
