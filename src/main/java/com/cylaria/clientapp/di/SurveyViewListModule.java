/*
 * Dagger module that binds the survey view list presenter interface to a SurveyViewListPresenter
 * built from the injected session and interactors.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;
import com.cylaria.clientapp.presentation.presenter.SurveyViewListPresenter;
import com.cylaria.clientapp.presentation.presenter.contract.SurveyViewListContract;

import dagger.Provides;

@dagger.Module
public class SurveyViewListModule {

    @Provides
    @SurveyScope
    SurveyViewListContract.Presenter provideSurveyViewListPresenter(
            Session session,
            CommonInteractor commonInteractor,
            SurveyInteractor surveyInteractor) {

        return new SurveyViewListPresenter(session, commonInteractor, surveyInteractor);
    }
}
