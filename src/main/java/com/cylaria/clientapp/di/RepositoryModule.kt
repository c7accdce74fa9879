/*
 * Builds the data layer for the Dagger graph: one ORMLite database helper plus the repositories
 * that use it, the ApiClient and ApiMapper, or both. Every provider is @Singleton, so all
 * repositories taking an OrmLiteSqliteOpenHelper share the single helper from
 * provideDatabaseManager. Repositories that depend on other repositories, such as
 * FinanceOperationRepository on GoodRepository, receive the same shared instances as every other
 * consumer. Dagger orders construction from these dependencies and rejects a dependency cycle at
 * compile time.
 */
package com.cylaria.clientapp.di

import android.content.Context

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.api.ApiClient
import com.cylaria.clientapp.data.api.ApiMapper
import com.cylaria.clientapp.data.context.FilePathsLocator
import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.data.db.DatabaseManagerImpl
import com.cylaria.clientapp.data.repository.AccountRepository
import com.cylaria.clientapp.data.repository.AppointmentRepository
import com.cylaria.clientapp.data.repository.BaseCache
import com.cylaria.clientapp.data.repository.DietRepository
import com.cylaria.clientapp.data.repository.FinanceOperationRepository
import com.cylaria.clientapp.data.repository.GoodRepository
import com.cylaria.clientapp.data.repository.PatientRepository
import com.cylaria.clientapp.data.repository.QuizAttachmentsRepository
import com.cylaria.clientapp.data.repository.QuizRepository
import com.cylaria.clientapp.data.repository.SurveyRepository
import com.cylaria.clientapp.data.repository.UndistributedSurveyAttachmentRepository
import com.cylaria.clientapp.data.repository.UndistributedSurveyRepository
import com.cylaria.clientapp.data.repository.impl.DietRepositoryImpl
import com.cylaria.clientapp.data.repository.impl.FinanceOperationRepositoryImpl
import com.cylaria.clientapp.data.repository.impl.GoodRepositoryImpl
import com.cylaria.clientapp.data.repository.impl.QuizAttachmentsRepositoryImpl
import com.cylaria.clientapp.data.repository.impl.QuizCache
import com.cylaria.clientapp.data.repository.impl.QuizRepositoryImpl
import com.cylaria.clientapp.data.repository.impl.SurveyRepositoryImpl
import com.cylaria.clientapp.data.repository.impl.SurveyRepositoryViewList
import com.cylaria.clientapp.data.repository.impl.UndistributedSurveyAttachmentRepositoryImpl
import com.cylaria.utils.Utils

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
open class RepositoryModule {

    /**
     * Bound under the ORMLite base type OrmLiteSqliteOpenHelper rather than DatabaseManagerImpl,
     * so consumers must request the base type; the helper is given the name cylaria.db. Unlike the
     * other providers, this method is open.
     */
    @Singleton
    @Provides
    open fun provideDatabaseManager(context: Context): OrmLiteSqliteOpenHelper =
        DatabaseManagerImpl(context, "cylaria.db")

    @Singleton
    @Provides
    fun provideAccountRepository(
        apiClient: ApiClient,
        apiMapper: ApiMapper,
        patientRepository: PatientRepository,
        appSettings: AppSettings,
        utils: Utils,
        session: Session,
        @Named("property.deviceId") deviceId: String
    ): AccountRepository =
        AccountRepository(
            apiClient = apiClient,
            apiMapper = apiMapper,
            patientRepository = patientRepository,
            appSettings = appSettings,
            utils = utils,
            session = session,
            deviceId = deviceId
        )

    /**
     * Combines the shared database helper with the API layer and FilePathsLocator; because
     * AccountRepository depends on this binding, it is built before any AccountRepository.
     */
    @Singleton
    @Provides
    fun providePatientRepository(
        session: Session,
        databaseManager: OrmLiteSqliteOpenHelper,
        apiClient: ApiClient,
        apiMapper: ApiMapper,
        utils: Utils,
        filePathsLocator: FilePathsLocator
    ): PatientRepository =
        PatientRepository(
            session = session,
            databaseManager = databaseManager,
            apiClient = apiClient,
            apiMapper = apiMapper,
            utils = utils,
            filePathsLocator = filePathsLocator
        )

    @Singleton
    @Provides
    fun provideAppointmentRepository(
        databaseManager: OrmLiteSqliteOpenHelper,
        apiClient: ApiClient,
        apiMapper: ApiMapper,
        utils: Utils
    ): AppointmentRepository =
        AppointmentRepository(
            databaseManager = databaseManager,
            apiClient = apiClient,
            apiMapper = apiMapper,
            utils = utils
        )

    /**
     * Binds the SurveyRepository interface to SurveyRepositoryImpl; this instance is separate from
     * the SurveyRepositoryViewList below, even though both use the same helper and API objects.
     */
    @Singleton
    @Provides
    fun provideSurveyRepository(
        databaseManager: OrmLiteSqliteOpenHelper,
        context: Context,
        apiClient: ApiClient,
        apiMapper: ApiMapper,
        utils: Utils
    ): SurveyRepository = SurveyRepositoryImpl(
        databaseManager = databaseManager,
        context = context,
        apiClient = apiClient,
        apiMapper = apiMapper,
        utils = utils
    )

    /**
     * Bound under the concrete SurveyRepositoryViewList type, which is the type SurveyInteractor's
     * provider requests; unlike SurveyRepositoryImpl, it takes no Utils.
     */
    @Singleton
    @Provides
    fun provideSurveyRepositoryNew(
        databaseManager: OrmLiteSqliteOpenHelper,
        context: Context,
        apiClient: ApiClient,
        apiMapper: ApiMapper
    ): SurveyRepositoryViewList = SurveyRepositoryViewList(
        databaseManager = databaseManager,
        context = context,
        apiClient = apiClient,
        apiMapper = apiMapper
    )

    /**
     * Depends on GoodRepository, so the goods singleton is created first and its one instance is
     * shared with any other GoodRepository consumer.
     */
    @Singleton
    @Provides
    fun provideFinanceOperationRepository(
        databaseManager: OrmLiteSqliteOpenHelper,
        apiClient: ApiClient,
        utils: Utils,
        apiMapper: ApiMapper,
        goodRepository: GoodRepository
    ): FinanceOperationRepository = FinanceOperationRepositoryImpl(
        databaseManager = databaseManager,
        apiClient = apiClient,
        apiMapper = apiMapper,
        utils = utils,
        goodRepository = goodRepository
    )

    @Singleton
    @Provides
    fun provideGoodRepository(
        databaseManager: OrmLiteSqliteOpenHelper,
        apiClient: ApiClient,
        apiMapper: ApiMapper,
        utils: Utils
    ): GoodRepository = GoodRepositoryImpl(
        databaseManager = databaseManager,
        apiClient = apiClient,
        apiMapper = apiMapper,
        utils = utils
    )

    /**
     * The fully qualified name is needed because the implementation class has the same simple name
     * as the imported UndistributedSurveyRepository interface it is bound to.
     */
    @Singleton
    @Provides
    fun provideUndistributedSurveyRepository(
        databaseManager: OrmLiteSqliteOpenHelper,
        context: Context,
        apiClient: ApiClient,
        apiMapper: ApiMapper,
        utils: Utils,
        undistributedSurveyAttachmentRepository: UndistributedSurveyAttachmentRepository
    ): UndistributedSurveyRepository = com.cylaria.clientapp.data.repository.impl.UndistributedSurveyRepository(
        databaseManager = databaseManager,
        context = context,
        apiClient = apiClient,
        apiMapper = apiMapper,
        utils = utils,
        undistributedSurveyAttachmentRepository = undistributedSurveyAttachmentRepository
    )

    /**
     * Uses FilePathsLocator but no ApiMapper; the resulting singleton is also injected into the
     * UndistributedSurveyRepository above.
     */
    @Singleton
    @Provides
    fun provideUndistributedSurveyAttachmentRepository(
        databaseManager: OrmLiteSqliteOpenHelper,
        apiClient: ApiClient,
        utils: Utils,
        filePathsLocator: FilePathsLocator
    ): UndistributedSurveyAttachmentRepository = UndistributedSurveyAttachmentRepositoryImpl(
        databaseManager = databaseManager,
        apiClient = apiClient,
        utils = utils,
        filePathsLocator = filePathsLocator
    )

    /**
     * One QuizCache per component; because it is its own binding, anything else that injects
     * QuizCache gets the same instance the quiz repository holds.
     */
    @Singleton
    @Provides
    fun provideQuizCache(): QuizCache = QuizCache()

    @Singleton
    @Provides
    fun provideQuizAttachmentsRepository(
        databaseManager: OrmLiteSqliteOpenHelper,
        apiClient: ApiClient,
        utils: Utils,
        filePathsLocator: FilePathsLocator
    ): QuizAttachmentsRepository = QuizAttachmentsRepositoryImpl(
        databaseManager = databaseManager,
        apiClient = apiClient,
        utils = utils,
        filePathsLocator = filePathsLocator
    )

    /**
     * The attachment repository and QuizCache are both built before this repository and stay the
     * instances shared across the component.
     */
    @Singleton
    @Provides
    fun provideQuizRepository(
        databaseManager: OrmLiteSqliteOpenHelper,
        apiClient: ApiClient,
        apiMapper: ApiMapper,
        utils: Utils,
        attachmentsRepository: QuizAttachmentsRepository,
        quizCache: QuizCache
    ): QuizRepository = QuizRepositoryImpl(
        databaseManager = databaseManager,
        apiClient = apiClient,
        apiMapper = apiMapper,
        utils = utils,
        attachmentsRepository = attachmentsRepository,
        cache = quizCache
    )

    @Singleton
    @Provides
    fun provideDietRepository(
        apiClient: ApiClient,
        apiMapper: ApiMapper,
        utils: Utils
    ): DietRepository {
        // The BaseCache is created inline rather than injected, so it belongs to this
        // DietRepositoryImpl alone and no other class can receive it from the graph.
        return DietRepositoryImpl(
            cache = BaseCache(),
            apiClient = apiClient,
            apiMapper = apiMapper,
            utils = utils
        )
    }
}
