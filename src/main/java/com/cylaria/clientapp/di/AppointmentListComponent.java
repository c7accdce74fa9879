/*
 * A child graph under AppointmentScope that injects AppointmentListFragment using
 * AppointmentListModule together with the parent's bindings.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.presentation.ui.view.fragment.AppointmentListFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {AppointmentListModule.class})
@AppointmentScope
public interface AppointmentListComponent {
    void inject(AppointmentListFragment appointmentListFragment);
}
