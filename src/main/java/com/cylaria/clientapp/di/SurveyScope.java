/*
 * Dagger scope annotation, retained at runtime, that tags bindings held once per component.
 */
package com.cylaria.clientapp.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SurveyScope {
}
