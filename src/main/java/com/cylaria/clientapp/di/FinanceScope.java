/*
 * Dagger scope annotation, retained at runtime and package-private.
 */
package com.cylaria.clientapp.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface FinanceScope {}
