/*
 * Dagger scope annotation; bindings marked with it are cached per QuizScope component instance.
 */
package com.cylaria.clientapp.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class QuizScope
