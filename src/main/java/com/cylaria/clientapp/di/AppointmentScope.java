/*
 * A scope annotation whose bindings are kept once per component that carries it, such as
 * AppointmentListComponent.
 */
package com.cylaria.clientapp.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface AppointmentScope { }
