/*
 * Dagger factory for CookieInterceptor: get() builds a new interceptor on each call, passing the
 * Session the provider returns. newInstance does the same from a Session the caller already holds.
 */
package com.cylaria.clientapp.data.api;

import com.cylaria.clientapp.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookieInterceptor_Factory implements Factory<CookieInterceptor> {
  private final Provider<Session> sessionProvider;

  public CookieInterceptor_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CookieInterceptor get() {
    return newInstance(sessionProvider.get());
  }

  public static CookieInterceptor_Factory create(Provider<Session> sessionProvider) {
    return new CookieInterceptor_Factory(sessionProvider);
  }

  public static CookieInterceptor newInstance(Session session) {
    return new CookieInterceptor(session);
  }
}
