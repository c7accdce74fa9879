/*
 * Supplies a DietInteractor by resolving a Session, AppSettings and a DietRepository and passing
 * them to InteractorModule.provideDietInteractor. The constructor or create() stores the module
 * and providers. get() asks each provider in order and delegates to the static
 * provideDietInteractor, which rejects null.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.DietRepository;
import com.cylaria.clientapp.domain.DietInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideDietInteractorFactory implements Factory<DietInteractor> {
  private final InteractorModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<DietRepository> dietRepositoryProvider;

  public InteractorModule_ProvideDietInteractorFactory(InteractorModule module,
      Provider<Session> sessionProvider, Provider<AppSettings> appSettingsProvider,
      Provider<DietRepository> dietRepositoryProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.dietRepositoryProvider = dietRepositoryProvider;
  }

  @Override
  public DietInteractor get() {
    return provideDietInteractor(module, sessionProvider.get(), appSettingsProvider.get(), dietRepositoryProvider.get());
  }

  public static InteractorModule_ProvideDietInteractorFactory create(InteractorModule module,
      Provider<Session> sessionProvider, Provider<AppSettings> appSettingsProvider,
      Provider<DietRepository> dietRepositoryProvider) {
    return new InteractorModule_ProvideDietInteractorFactory(module, sessionProvider, appSettingsProvider, dietRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, keeping the result non-null.
   */
  public static DietInteractor provideDietInteractor(InteractorModule module, Session session,
      AppSettings appSettings, DietRepository dietRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideDietInteractor(session, appSettings, dietRepository));
  }
}
