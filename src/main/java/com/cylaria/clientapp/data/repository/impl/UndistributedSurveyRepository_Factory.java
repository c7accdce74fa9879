/*
 * Builds UndistributedSurveyRepository objects for Dagger from six providers: the OrmLite open
 * helper, an Android Context, the API client, the API mapper, Utils and an
 * UndistributedSurveyAttachmentRepository. It takes the same dependencies in the same order as
 * SurveyRepositoryImpl_Factory and adds the attachment repository as a final one. The create
 * method only stores the providers. get() resolves all six at call time and hands them to
 * newInstance, which invokes the constructor with no caching.
 */
package com.cylaria.clientapp.data.repository.impl;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.repository.UndistributedSurveyAttachmentRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UndistributedSurveyRepository_Factory implements Factory<UndistributedSurveyRepository> {
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * Typed as the interface, so the concrete attachment repository is chosen by whichever binding
   * supplies this provider.
   */
  private final Provider<UndistributedSurveyAttachmentRepository> undistributedSurveyAttachmentRepositoryProvider;

  public UndistributedSurveyRepository_Factory(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider,
      Provider<UndistributedSurveyAttachmentRepository> undistributedSurveyAttachmentRepositoryProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
    this.undistributedSurveyAttachmentRepositoryProvider = undistributedSurveyAttachmentRepositoryProvider;
  }

  @Override
  public UndistributedSurveyRepository get() {
    // The six provider calls run left to right before construction. If the attachment repository
    // provider fails, the five objects already obtained are dropped and the exception reaches the
    // caller of get().
    return newInstance(databaseManagerProvider.get(), contextProvider.get(), apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get(), undistributedSurveyAttachmentRepositoryProvider.get());
  }

  public static UndistributedSurveyRepository_Factory create(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider,
      Provider<UndistributedSurveyAttachmentRepository> undistributedSurveyAttachmentRepositoryProvider) {
    return new UndistributedSurveyRepository_Factory(databaseManagerProvider, contextProvider, apiClientProvider, apiMapperProvider, utilsProvider, undistributedSurveyAttachmentRepositoryProvider);
  }

  public static UndistributedSurveyRepository newInstance(
      OrmLiteSqliteOpenHelper databaseManager,
      Context context,
      ApiClient apiClient,
      ApiMapper apiMapper,
      Utils utils,
      UndistributedSurveyAttachmentRepository undistributedSurveyAttachmentRepository) {
    // The argument order here links each dependency to its constructor slot, so keep it in step
    // with the constructor's parameter list when either changes.
    return new UndistributedSurveyRepository(databaseManager, context, apiClient, apiMapper, utils, undistributedSurveyAttachmentRepository);
  }
}
