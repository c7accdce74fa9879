/*
 * Supplies QuizCache by calling RepositoryModule.provideQuizCache with no arguments. Each get
 * makes a new call into the module, and a null result is rejected with a NullPointerException.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.repository.impl.QuizCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideQuizCacheFactory implements Factory<QuizCache> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideQuizCacheFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override 
  public QuizCache get() {
    return provideQuizCache(module);
  }

  public static RepositoryModule_ProvideQuizCacheFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideQuizCacheFactory(module);
  }

  public static QuizCache provideQuizCache(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuizCache());
  }
}
