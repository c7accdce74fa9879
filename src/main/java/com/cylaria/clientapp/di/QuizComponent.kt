/*
 * Dagger subcomponent, scoped with QuizScope, that field-injects the three quiz fragments using
 * QuizModule, so fragments injected by one instance share its presenters.
 */
package com.cylaria.clientapp.di

import com.cylaria.clientapp.presentation.ui.view.fragment.QuizFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.QuizListFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.QuizQuestionListFragment

import dagger.Subcomponent

@QuizScope
@Subcomponent(modules = [QuizModule::class])
interface QuizComponent {
    fun inject(fragment: QuizFragment)
    fun inject(activity: QuizListFragment)
    fun inject(quizQuestionListFragment: QuizQuestionListFragment)
}
