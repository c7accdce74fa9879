/*
 * Supplies the domain interactors and the Validator to the Dagger graph, building each one from
 * repositories, Session, AppSettings, Utils or Context already in the graph. Every provider here
 * is @Singleton, so within a component of that scope each interactor is built once, on first
 * request, and then shared by everything that injects it. Dagger derives the build order from
 * parameter types rather than method order; for example, PaymentsInteractor is created only after
 * FinanceOperationRepository and GoodRepository exist.
 */
package com.cylaria.clientapp.di

import android.content.Context

import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.data.repository.AccountRepository
import com.cylaria.clientapp.data.repository.AppointmentRepository
import com.cylaria.clientapp.data.repository.CommonRepository
import com.cylaria.clientapp.data.repository.DietRepository
import com.cylaria.clientapp.data.repository.FinanceOperationRepository
import com.cylaria.clientapp.data.repository.GoodRepository
import com.cylaria.clientapp.data.repository.PatientRepository
import com.cylaria.clientapp.data.repository.QuizRepository
import com.cylaria.clientapp.data.repository.SurveyRepository
import com.cylaria.clientapp.data.repository.UndistributedSurveyAttachmentRepository
import com.cylaria.clientapp.data.repository.UndistributedSurveyRepository
import com.cylaria.clientapp.data.repository.impl.SurveyRepositoryViewList
import com.cylaria.clientapp.domain.AccountInteractor
import com.cylaria.clientapp.domain.AppointmentInteractor
import com.cylaria.clientapp.domain.AuthInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.DietInteractor
import com.cylaria.clientapp.domain.PatientInteractor
import com.cylaria.clientapp.domain.PaymentsInteractor
import com.cylaria.clientapp.domain.QuizInteractor
import com.cylaria.clientapp.domain.SurveyInteractor
import com.cylaria.clientapp.domain.UndistributedSurveyInteractor
import com.cylaria.clientapp.domain.Validator
import com.cylaria.utils.Utils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
open class InteractorModule {

    /**
     * Named arguments map each dependency to its constructor parameter, so the parameter order
     * here need not match AuthInteractor's constructor.
     */
    @Singleton
    @Provides
    fun provideAuthInteractor(
        settings: AppSettings,
        utils: Utils,
        accountRepository: AccountRepository
    ): AuthInteractor =
        AuthInteractor(
            settings = settings,
            accountRepository = accountRepository,
            utils = utils
        )

    /**
     * Arguments are passed by position, so this call must follow the order of CommonInteractor's
     * constructor parameters.
     */
    @Singleton
    @Provides
    fun provideCommonInteractor(
        session: Session,
        appSettings: AppSettings,
        context: Context,
        commonRepository: CommonRepository
    ): CommonInteractor =
        CommonInteractor(
            session,
            appSettings,
            context,
            commonRepository
        )

    @Singleton
    @Provides
    fun provideAppointmentInteractor(appointmentRepository: AppointmentRepository): AppointmentInteractor =
        AppointmentInteractor(
            appointmentRepository = appointmentRepository
        )

    /**
     * No return type is declared, so Dagger binds the inferred type PatientInteractor, and
     * changing what this expression returns changes the binding key.
     */
    @Singleton
    @Provides
    fun providePatientInteractor(session: Session, patientRepository: PatientRepository) =
        PatientInteractor(
            session,
            patientRepository
        )

    /**
     * The SurveyRepositoryViewList binding is keyed on that concrete class, not on
     * SurveyRepository, and is passed to the constructor as surveyRepositoryView.
     */
    @Singleton
    @Provides
    fun provideSurveyInteractor(
        surveyRepository: SurveyRepository,
        surveyRepositoryViewList: SurveyRepositoryViewList,
        undistributedSurveyRepository: UndistributedSurveyRepository
    ) = SurveyInteractor(
        surveyRepository = surveyRepository,
        surveyRepositoryView = surveyRepositoryViewList,
        undistributedSurveyRepository = undistributedSurveyRepository
    )

    @Singleton
    @Provides
    fun provideAccountInteractor(
        appSettings: AppSettings,
        utils: Utils,
        accountRepository: AccountRepository
    ) = AccountInteractor(
        appSettings = appSettings,
        utils = utils,
        accountRepository = accountRepository
    )

    /**
     * Within one component, the attachment repository given here is the same scoped instance that
     * the UndistributedSurveyRepository provider also receives.
     */
    @Singleton
    @Provides
    fun provideUndistributedSurveyInteractor(
        session: Session,
        undistributedSurveyRepository: UndistributedSurveyRepository,
        undistributedSurveyAttachmentRepository: UndistributedSurveyAttachmentRepository
    ):
            UndistributedSurveyInteractor = UndistributedSurveyInteractor(
        session = session,
        undistributedSurveyRepository = undistributedSurveyRepository,
        undistributedSurveyAttachmentRepository = undistributedSurveyAttachmentRepository
    )

    @Singleton
    @Provides
    fun provideQuizInteractor(
        session: Session,
        utils: Utils,
        quizRepository: QuizRepository
    ): QuizInteractor =
        QuizInteractor(
            session = session,
            utils = utils,
            quizRepository = quizRepository
        )

    /**
     * This is the only provider here declared open; its arguments are positional, so they must
     * follow DietInteractor's constructor order.
     */
    @Singleton
    @Provides
    open fun provideDietInteractor(
        session: Session,
        appSettings: AppSettings,
        dietRepository: DietRepository
    ): DietInteractor =
        DietInteractor(
            session,
            appSettings,
            dietRepository
        )

    @Singleton
    @Provides
    fun provideValidator(): Validator = Validator()

    /**
     * The return type is inferred as PaymentsInteractor; the GoodRepository passed here is the
     * same scoped instance that FinanceOperationRepository holds.
     */
    @Singleton
    @Provides
    fun providePaymentsInteractor(
        financeOperationRepository: FinanceOperationRepository,
        goodRepository: GoodRepository
    ) = PaymentsInteractor(
        financeOperationRepository = financeOperationRepository,
        goodRepository = goodRepository
    )
}
