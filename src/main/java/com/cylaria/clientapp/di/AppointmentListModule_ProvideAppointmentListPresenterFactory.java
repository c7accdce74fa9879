/*
 * Wraps AppointmentListModule's presenter binding for Dagger. It holds the module along with
 * providers for CommonInteractor, Session and AppointmentInteractor, and on get it resolves each
 * provider in that order before calling the static provideAppointmentListPresenter. That static
 * method delegates to the module and passes the result through checkNotNullFromProvides, so a null
 * presenter stops the graph with an error rather than being injected.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.AppointmentInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.AppointmentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppointmentListModule_ProvideAppointmentListPresenterFactory implements Factory<AppointmentListContract.Presenter> {
    private final AppointmentListModule module;
    /**
     * Providers are stored instead of instances, so nothing is resolved until get is called.
     */
    private final Provider<CommonInteractor> commonInteractorProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<AppointmentInteractor> appointmentInteractorProvider;

    public AppointmentListModule_ProvideAppointmentListPresenterFactory(AppointmentListModule module,
                                                                        Provider<CommonInteractor> commonInteractorProvider,
                                                                        Provider<Session> sessionProvider,
                                                                        Provider<AppointmentInteractor> appointmentInteractorProvider) {
        this.module = module;
        this.commonInteractorProvider = commonInteractorProvider;
        this.sessionProvider = sessionProvider;
        this.appointmentInteractorProvider = appointmentInteractorProvider;
    }

    @Override
    public AppointmentListContract.Presenter get() {
        // All three providers are invoked on every get, and this class does not hold on to the
        // presenter it returns.
        return provideAppointmentListPresenter(module, commonInteractorProvider.get(),
                sessionProvider.get(), appointmentInteractorProvider.get());
    }

    public static AppointmentListModule_ProvideAppointmentListPresenterFactory create(
            AppointmentListModule module,
            Provider<CommonInteractor> commonInteractorProvider,
            Provider<Session> sessionProvider,
            Provider<AppointmentInteractor> appointmentInteractorProvider) {
        return new AppointmentListModule_ProvideAppointmentListPresenterFactory(module, commonInteractorProvider,
                sessionProvider, appointmentInteractorProvider);
    }

    /**
     * Arguments arrive here as commonInteractor, session, appointmentInteractor, matching the
     * module method's parameters. The module then reorders them for the presenter constructor.
     */
    public static AppointmentListContract.Presenter provideAppointmentListPresenter(
            AppointmentListModule module, CommonInteractor commonInteractor,
            Session session, AppointmentInteractor appointmentInteractor) {
        return Preconditions.checkNotNullFromProvides(module.provideAppointmentListPresenter(commonInteractor,
                session, appointmentInteractor));
    }
}
