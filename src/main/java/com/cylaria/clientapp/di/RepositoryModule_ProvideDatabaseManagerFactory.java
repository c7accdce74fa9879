/*
 * Supplies an OrmLiteSqliteOpenHelper by passing a Context from its provider to
 * RepositoryModule.provideDatabaseManager and refusing a null helper.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDatabaseManagerFactory implements Factory<OrmLiteSqliteOpenHelper> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideDatabaseManagerFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrmLiteSqliteOpenHelper get() {
    // Every get() calls the module again with a freshly resolved Context. The factory keeps no
    // helper of its own, so a single shared database helper depends on the module or on scoping
    // outside this class.
    return provideDatabaseManager(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideDatabaseManagerFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideDatabaseManagerFactory(module, contextProvider);
  }

  public static OrmLiteSqliteOpenHelper provideDatabaseManager(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseManager(context));
  }
}
