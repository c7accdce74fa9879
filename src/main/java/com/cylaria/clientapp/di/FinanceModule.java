/*
 * Binds three finance presenter contracts to concrete presenters, each built from interactors, the
 * session or the app settings that Dagger supplies as method parameters. Every binding carries
 * FinanceScope, so within one component using that scope each presenter is created at most once
 * and then shared.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.AccountInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.PaymentsInteractor;
import com.cylaria.clientapp.presentation.presenter.FinancePaymentListPresenter;
import com.cylaria.clientapp.presentation.presenter.GoodPaymentListPresenter;
import com.cylaria.clientapp.presentation.presenter.PaymentTabPresenter;
import com.cylaria.clientapp.presentation.presenter.contract.FinanceContract;
import com.cylaria.clientapp.presentation.presenter.contract.FinancePaymentListContract;
import com.cylaria.clientapp.presentation.presenter.contract.GoodListContract;

import dagger.Provides;

@dagger.Module
public class FinanceModule {


    /**
     * Backs FinanceContract.Presenter with a PaymentTabPresenter, which receives all five
     * parameters in the order they are declared.
     */
    @Provides
    @FinanceScope
    FinanceContract.Presenter provideFinancePresenter(
            CommonInteractor commonInteractor
            , Session session
            , AccountInteractor accountInteractor
            , PaymentsInteractor paymentsInteractor
            , AppSettings appSettings) {

        return new PaymentTabPresenter(commonInteractor
                , session
                , accountInteractor
                , paymentsInteractor
                , appSettings
        );
    }

    /**
     * Needs only the common and payments interactors; no session or settings are passed.
     */
    @Provides
    @FinanceScope
    FinancePaymentListContract.Presenter providePaymentListPresenter(CommonInteractor commonInteractor
            , PaymentsInteractor paymentsInteractor) {

        return new FinancePaymentListPresenter(commonInteractor, paymentsInteractor);
    }

    /**
     * GoodPaymentListPresenter takes the session last, after the two interactors.
     */
    @Provides
    @FinanceScope
    GoodListContract.Presenter provideGoodListPresenter(CommonInteractor commonInteractor
            , PaymentsInteractor paymentsInteractor
            , Session session) {

        return new GoodPaymentListPresenter(commonInteractor, paymentsInteractor, session);
    }

}
