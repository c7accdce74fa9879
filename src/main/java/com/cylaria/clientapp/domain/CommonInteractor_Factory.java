/*
 * Supplies CommonInteractor instances for Dagger. It holds four providers and resolves each one,
 * in constructor-parameter order, whenever get is called, then hands the results to newInstance.
 * create builds the factory from providers, and newInstance builds an interactor directly from
 * resolved values.
 */
package com.cylaria.clientapp.domain;

import android.content.Context;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonInteractor_Factory implements Factory<CommonInteractor> {
  private final Provider<Session> sessionProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * The Context comes from its own provider, so which Context is injected depends on the binding
   * outside this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public CommonInteractor_Factory(
      Provider<Session> sessionProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<Context> contextProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.contextProvider = contextProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public CommonInteractor get() {
    // Creates a new CommonInteractor on each call, querying the providers in the order session,
    // settings, context, repository.
    return newInstance(
        sessionProvider.get(),
        appSettingsProvider.get(),
        contextProvider.get(),
        commonRepositoryProvider.get());
  }

  public static CommonInteractor_Factory create(
      Provider<Session> sessionProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<Context> contextProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    return new CommonInteractor_Factory(
        sessionProvider, appSettingsProvider, contextProvider, commonRepositoryProvider);
  }

  public static CommonInteractor newInstance(
      Session session,
      AppSettings appSettings,
      Context context,
      CommonRepository commonRepository) {
    // Passes the arguments through without checks, in the positions the constructor expects.
    return new CommonInteractor(session, appSettings, context, commonRepository);
  }
}
