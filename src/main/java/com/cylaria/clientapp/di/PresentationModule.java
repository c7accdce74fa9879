/*
 * Declares how presenters, one view model and two helper objects are built for injection, each
 * marked singleton. All thirteen presenters take CommonInteractor, plus whichever domain
 * interactors, AppSettings, Session or Validator their constructor needs; these are resolved
 * elsewhere in the graph. The module only calls constructors, and arguments are matched by
 * position. A change to any presenter's constructor must therefore be mirrored in its provider
 * here. DietListViewModel also depends on the ViewMapper declared first.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.AccountInteractor;
import com.cylaria.clientapp.domain.AppointmentInteractor;
import com.cylaria.clientapp.domain.AuthInteractor;
import com.cylaria.clientapp.domain.ChatInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.DietInteractor;
import com.cylaria.clientapp.domain.PatientInteractor;
import com.cylaria.clientapp.domain.QuizInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;
import com.cylaria.clientapp.domain.UndistributedSurveyInteractor;
import com.cylaria.clientapp.domain.Validator;
import com.cylaria.clientapp.presentation.ViewMapper;
import com.cylaria.clientapp.presentation.dietlist.DietListViewModel;
import com.cylaria.clientapp.presentation.presenter.AboutAppPresenter;
import com.cylaria.clientapp.presentation.presenter.AboutPresenter;
import com.cylaria.clientapp.presentation.presenter.AppPresenter;
import com.cylaria.clientapp.presentation.presenter.AuthPresenter;
import com.cylaria.clientapp.presentation.presenter.ChangePasswordPresenter;
import com.cylaria.clientapp.presentation.presenter.ChangePhoneNumberPresenter;
import com.cylaria.clientapp.presentation.presenter.LoginPresenter;
import com.cylaria.clientapp.presentation.presenter.MapPresenter;
import com.cylaria.clientapp.presentation.presenter.OverviewPresenter;
import com.cylaria.clientapp.presentation.presenter.PatientEditPresenter;
import com.cylaria.clientapp.presentation.presenter.PatientListPresenter;
import com.cylaria.clientapp.presentation.presenter.PinInputPresenter;
import com.cylaria.clientapp.presentation.presenter.UndistributedSurveyEditPresenter;
import com.cylaria.clientapp.presentation.presenter.contract.AboutAppContract;
import com.cylaria.clientapp.presentation.presenter.contract.AboutContract;
import com.cylaria.clientapp.presentation.presenter.contract.AppContract;
import com.cylaria.clientapp.presentation.presenter.contract.AuthContract;
import com.cylaria.clientapp.presentation.presenter.contract.ChangePasswordContract;
import com.cylaria.clientapp.presentation.presenter.contract.ChangePhoneNumberContract;
import com.cylaria.clientapp.presentation.presenter.contract.LoginContract;
import com.cylaria.clientapp.presentation.presenter.contract.MapContract;
import com.cylaria.clientapp.presentation.presenter.contract.OverviewContract;
import com.cylaria.clientapp.presentation.presenter.contract.PatientEditContract;
import com.cylaria.clientapp.presentation.presenter.contract.PatientListContract;
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract;
import com.cylaria.clientapp.presentation.presenter.contract.UndistributedSurveyEditContract;
import com.cylaria.utils.CryptographyManager;
import com.cylaria.utils.CryptographyManagerImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PresentationModule {
    @Provides @Singleton
    ViewMapper provideViewMapper() {
        return new ViewMapper();
    }

    /**
     * Arguments keep the constructor's order: common, auth and account interactors, then
     * AppSettings and Validator.
     */
    @Provides @Singleton
    LoginContract.Presenter provideLoginPresenter(
            CommonInteractor commonInteractor,
            AuthInteractor authInteractor,
            AccountInteractor accountInteractor,
            AppSettings appSettings,
            Validator validator) {
        return new LoginPresenter(commonInteractor, authInteractor, accountInteractor, appSettings, validator);
    }

    /**
     * The call reorders the arguments, because AuthPresenter takes AppSettings before
     * AuthInteractor even though the parameters list them the other way round.
     */
    @Provides @Singleton
    AuthContract.Presenter provideAuthPresenter(
            CommonInteractor commonInteractor,
            AuthInteractor authInteractor,
            AppSettings appSettings) {
        return new AuthPresenter(commonInteractor, appSettings, authInteractor);
    }

    /**
     * Combines the patient and chat interactors with AppSettings, in the same order the
     * constructor expects.
     */
    @Provides @Singleton
    AppContract.Presenter provideAppPresenter(
            CommonInteractor commonInteractor,
            PatientInteractor patientInteractor,
            ChatInteractor chatInteractor,
            AppSettings appSettings) {
        return new AppPresenter(commonInteractor, patientInteractor, chatInteractor, appSettings);
    }

    @Provides @Singleton
    PatientListContract.Presenter providePatientListPresenter(
            CommonInteractor commonInteractor,
            PatientInteractor patientInteractor) {
        return new PatientListPresenter(commonInteractor, patientInteractor);
    }

    /**
     * Same five-argument shape as the login provider, with PatientInteractor in place of
     * AuthInteractor. Validator is the shared instance supplied by InteractorModule.
     */
    @Provides @Singleton
    PatientEditContract.Presenter providePatientEditPresenter(
            CommonInteractor commonInteractor,
            PatientInteractor patientInteractor,
            AccountInteractor accountInteractor,
            AppSettings appSettings,
            Validator validator) {
        return new PatientEditPresenter(commonInteractor, patientInteractor, accountInteractor, appSettings, validator);
    }

    /**
     * Takes AppSettings but no Validator, the reverse of the password provider that follows.
     */
    @Provides @Singleton
    ChangePhoneNumberContract.Presenter provideChangePhoneNumberPresenter(
            CommonInteractor commonInteractor,
            AccountInteractor accountInteractor,
            AppSettings appSettings) {
        return new ChangePhoneNumberPresenter(commonInteractor, accountInteractor, appSettings);
    }

    /**
     * Uses the shared Validator alongside the account interactor; AppSettings is not passed.
     */
    @Provides @Singleton
    ChangePasswordContract.Presenter provideChangePasswordPresenter(
            CommonInteractor commonInteractor,
            AccountInteractor accountInteractor,
            Validator validator) {
        return new ChangePasswordPresenter(commonInteractor, accountInteractor, validator);
    }

    /**
     * This, the About provider and the Map provider need only CommonInteractor, so each is a
     * one-argument constructor call.
     */
    @Provides @Singleton
    AboutAppContract.Presenter provideAboutAppPresenter(CommonInteractor commonInteractor) {
        return new AboutAppPresenter(commonInteractor);
    }

    /**
     * The only provider here that takes Session, passed first. CommonInteractor goes fourth,
     * between the survey and quiz interactors, to match OverviewPresenter's parameter order.
     */
    @Provides @Singleton
    OverviewContract.Presenter provideOverviewPresenter(
            Session session,
            AppointmentInteractor appointmentInteractor,
            SurveyInteractor surveyInteractor,
            CommonInteractor commonInteractor,
            QuizInteractor quizInteractor) {
        return new OverviewPresenter(session, appointmentInteractor, surveyInteractor, commonInteractor, quizInteractor);
    }

    @Provides @Singleton
    AboutContract.Presenter provideAboutPresenter(CommonInteractor commonInteractor) {
        return new AboutPresenter(commonInteractor);
    }

    /**
     * Pairs CommonInteractor with AppSettings.
     */
    @Provides @Singleton
    PinInputContract.Presenter providePinInputPresenter(CommonInteractor commonInteractor, AppSettings appSettings) {
        return new PinInputPresenter(commonInteractor, appSettings);
    }

    @Provides @Singleton
    MapContract.Presenter provideMapPresenter(CommonInteractor commonInteractor) {
        return new MapPresenter(commonInteractor);
    }

    /**
     * Pairs CommonInteractor with UndistributedSurveyInteractor.
     */
    @Provides
    @Singleton
    UndistributedSurveyEditContract.Presenter provideUndistributedSurveyEditPresenter(
            CommonInteractor commonInteractor,
            UndistributedSurveyInteractor undistributedSurveyInteractor) {
        return new UndistributedSurveyEditPresenter(commonInteractor, undistributedSurveyInteractor);
    }

    /**
     * Unlike the presenters, this view model takes no CommonInteractor. It is built from
     * DietInteractor and the ViewMapper returned by provideViewMapper.
     */
    @Provides @Singleton
    DietListViewModel provideDietListViewModel(DietInteractor dietInteractor, ViewMapper viewMapper) {
        return new DietListViewModel(dietInteractor, viewMapper);
    }

    /**
     * Returns CryptographyManagerImpl behind the CryptographyManager interface, so injection sites
     * depend only on the interface.
     */
    @Provides
    @Singleton
    CryptographyManager cryptographyManager() {
        return new CryptographyManagerImpl();
    }
}
