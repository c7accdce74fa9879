/*
 * Builds QuizRepository instances from an ORMLite open helper, API client, mapper and utilities,
 * plus a QuizAttachmentsRepository and a QuizCache, all passed to
 * RepositoryModule.provideQuizRepository. The last two come from providers of their own, so the
 * quiz repository sits on top of the attachment repository and cache factories in the graph.
 * Construction stores the module and six providers without resolving any of them. Each get
 * resolves all six in parameter order and calls the module once. The static provideQuizRepository
 * forwards to the module and turns a null result into an exception.
 */
package com.cylaria.clientapp.di;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.repository.QuizAttachmentsRepository;
import com.cylaria.clientapp.data.repository.QuizRepository;
import com.cylaria.clientapp.data.repository.impl.QuizCache;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideQuizRepositoryFactory implements Factory<QuizRepository> {
  private final RepositoryModule module;

  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * Resolving this provider may build a QuizAttachmentsRepository, and with it that repository's
   * own dependencies, each time get runs unless the provider is scoped.
   */
  private final Provider<QuizAttachmentsRepository> attachmentsRepositoryProvider;

  /**
   * Whether every QuizRepository sees the same cache depends on this provider's binding; this
   * factory does no sharing of its own.
   */
  private final Provider<QuizCache> quizCacheProvider;

  public RepositoryModule_ProvideQuizRepositoryFactory(RepositoryModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider,
      Provider<QuizAttachmentsRepository> attachmentsRepositoryProvider,
      Provider<QuizCache> quizCacheProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.quizCacheProvider = quizCacheProvider;
  }

  @Override 
  public QuizRepository get() {
    // Six provider lookups happen per call, in order; a failure in any of them, for example while
    // building the attachments repository, aborts before the module method runs.
    return provideQuizRepository(module, databaseManagerProvider.get(), apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get(), attachmentsRepositoryProvider.get(), quizCacheProvider.get());
  }

  public static RepositoryModule_ProvideQuizRepositoryFactory create(RepositoryModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider,
      Provider<QuizAttachmentsRepository> attachmentsRepositoryProvider,
      Provider<QuizCache> quizCacheProvider) {
    return new RepositoryModule_ProvideQuizRepositoryFactory(module, databaseManagerProvider, apiClientProvider, apiMapperProvider, utilsProvider, attachmentsRepositoryProvider, quizCacheProvider);
  }

  public static QuizRepository provideQuizRepository(RepositoryModule instance,
      OrmLiteSqliteOpenHelper databaseManager, ApiClient apiClient, ApiMapper apiMapper,
      Utils utils, QuizAttachmentsRepository quizAttachmentsRepository, QuizCache quizCache) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQuizRepository(databaseManager, apiClient, apiMapper, utils, quizAttachmentsRepository, quizCache));
  }
}
