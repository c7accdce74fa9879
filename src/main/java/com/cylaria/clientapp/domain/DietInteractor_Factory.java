/*
 * Produces DietInteractor instances for Dagger from three providers: session, settings and diet
 * repository. get resolves all three when called and passes them to newInstance, which calls the
 * constructor; create builds the factory from the providers.
 */
package com.cylaria.clientapp.domain;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.DietRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DietInteractor_Factory implements Factory<DietInteractor> {
  private final Provider<Session> sessionProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<DietRepository> dietRepositoryProvider;

  public DietInteractor_Factory(
      Provider<Session> sessionProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<DietRepository> dietRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.dietRepositoryProvider = dietRepositoryProvider;
  }

  @Override
  public DietInteractor get() {
    // Returns a new interactor on each call, reading the providers in constructor order.
    return newInstance(
        sessionProvider.get(), appSettingsProvider.get(), dietRepositoryProvider.get());
  }

  public static DietInteractor_Factory create(
      Provider<Session> sessionProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<DietRepository> dietRepositoryProvider) {
    return new DietInteractor_Factory(
        sessionProvider, appSettingsProvider, dietRepositoryProvider);
  }

  public static DietInteractor newInstance(
      Session session, AppSettings appSettings, DietRepository dietRepository) {
    // Does not check its arguments; null values go straight to the constructor.
    return new DietInteractor(session, appSettings, dietRepository);
  }
}
