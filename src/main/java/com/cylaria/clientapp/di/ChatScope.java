/*
 * Declares a Dagger scope annotation that is retained at runtime and visible only within this
 * package.
 */
package com.cylaria.clientapp.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface ChatScope {
}
