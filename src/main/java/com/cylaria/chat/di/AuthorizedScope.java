/*
 * Declares a custom Dagger scope annotation that is kept at runtime.
 */
package com.cylaria.chat.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AuthorizedScope {
}
