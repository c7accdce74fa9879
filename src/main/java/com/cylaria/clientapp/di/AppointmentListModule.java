/*
 * Builds the appointment-list presenter once per AppointmentScope component, from two interactors
 * and the Session.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.AppointmentInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.AppointmentListPresenter;
import com.cylaria.clientapp.presentation.presenter.contract.AppointmentListContract;

import dagger.Provides;

@dagger.Module
public class AppointmentListModule {
    @Provides
    @AppointmentScope
    AppointmentListContract.Presenter provideAppointmentListPresenter(CommonInteractor interactor,
                                                                      Session session, AppointmentInteractor appointmentInteractor) {
        // The presenter constructor takes interactor, appointmentInteractor, then session, which
        // differs from this method's parameter order.
        return new AppointmentListPresenter(interactor, appointmentInteractor, session);
    }
}
