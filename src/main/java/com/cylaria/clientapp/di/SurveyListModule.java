/*
 * Supplies the survey screens' presenters, each built with a CommonInteractor and a
 * SurveyInteractor and, for the list and view-list presenters, the Session. Every method carries
 * SurveyScope, so within one SurveyListComponent each presenter is created once and shared. The
 * interactors and session come from bindings outside this module.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;
import com.cylaria.clientapp.presentation.presenter.SurveyListPresenter;
import com.cylaria.clientapp.presentation.presenter.SurveyPresenter;
import com.cylaria.clientapp.presentation.presenter.SurveyViewListPresenter;
import com.cylaria.clientapp.presentation.presenter.contract.SurveyContract;
import com.cylaria.clientapp.presentation.presenter.contract.SurveyListContract;
import com.cylaria.clientapp.presentation.presenter.contract.SurveyViewListContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the survey-scoped presenters for the survey screens.
 */
@Module
public class SurveyListModule {

    /**
     * The list presenter takes arguments in the order interactor, session, survey interactor,
     * which differs from the view-list presenter below.
     */
    @SurveyScope
    @Provides
    SurveyListContract.Presenter provideSurveyListPresenter(
            CommonInteractor commonInteractor,
            Session session,
            SurveyInteractor surveyInteractor) {
        return new SurveyListPresenter(commonInteractor, session, surveyInteractor);
    }

    @SurveyScope
    @Provides
    SurveyContract.Presenter provideSurveyPresenter(CommonInteractor commonInteractor,
                                                    SurveyInteractor surveyInteractor) {
        return new SurveyPresenter(commonInteractor, surveyInteractor);
    }

    /**
     * Session comes first here, unlike in the list presenter; swapping the arguments in the
     * constructor call is a compile-time matter only if their types differ.
     */
    @SurveyScope
    @Provides
    SurveyViewListContract.Presenter provideSurveyViewListPresenter(Session session,
                                                                    CommonInteractor commonInteractor,
                                                                    SurveyInteractor surveyInteractor) {
        return new SurveyViewListPresenter(session, commonInteractor, surveyInteractor);
    }

}
