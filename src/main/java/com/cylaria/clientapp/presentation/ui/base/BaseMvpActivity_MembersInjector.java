/*
 * Injects the Session field of a BaseMvpActivity from a Provider. Each injectMembers call asks the
 * provider for a Session and writes it through the static injectSession. That method can reach the
 * package-private field because it is in the same package.
 */
package com.cylaria.clientapp.presentation.ui.base;

import com.cylaria.clientapp.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector implements MembersInjector<BaseMvpActivity> {
  private final Provider<Session> sessionProvider;

  public BaseMvpActivity_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BaseMvpActivity> create(Provider<Session> sessionProvider) {
    return new BaseMvpActivity_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity instance) {
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(BaseMvpActivity instance, Session session) {
    instance.session = session;
  }
}
