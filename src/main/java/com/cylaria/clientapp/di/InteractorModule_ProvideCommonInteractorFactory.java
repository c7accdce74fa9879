/*
 * Supplies a CommonInteractor built by InteractorModule.provideCommonInteractor from a Session,
 * AppSettings, an Android Context and a CommonRepository. The constructor or create() stores the
 * module and four providers. get() resolves them in that order and routes them through the static
 * provideCommonInteractor. The finance presenter factories take their CommonInteractor from a
 * provider of this type.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.CommonRepository;
import com.cylaria.clientapp.domain.CommonInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideCommonInteractorFactory implements Factory<CommonInteractor> {
  private final InteractorModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Android Context handed straight to the module; this class never reads it itself.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public InteractorModule_ProvideCommonInteractorFactory(InteractorModule module,
      Provider<Session> sessionProvider, Provider<AppSettings> appSettingsProvider,
      Provider<Context> contextProvider, Provider<CommonRepository> commonRepositoryProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.contextProvider = contextProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public CommonInteractor get() {
    return provideCommonInteractor(module, sessionProvider.get(), appSettingsProvider.get(), contextProvider.get(), commonRepositoryProvider.get());
  }

  public static InteractorModule_ProvideCommonInteractorFactory create(InteractorModule module,
      Provider<Session> sessionProvider, Provider<AppSettings> appSettingsProvider,
      Provider<Context> contextProvider, Provider<CommonRepository> commonRepositoryProvider) {
    return new InteractorModule_ProvideCommonInteractorFactory(module, sessionProvider, appSettingsProvider, contextProvider, commonRepositoryProvider);
  }

  /**
   * The module's result is null-checked and a null raises NullPointerException, so downstream
   * presenters never get a null interactor from this path.
   */
  public static CommonInteractor provideCommonInteractor(InteractorModule module,
      Session session, AppSettings appSettings, Context context,
      CommonRepository commonRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideCommonInteractor(session, appSettings, context, commonRepository));
  }
}
