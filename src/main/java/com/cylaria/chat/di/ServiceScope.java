/*
 * A scope annotation, kept at runtime, for bindings that live as long as one ServiceComponent
 * instance.
 */
package com.cylaria.chat.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ServiceScope {
}
