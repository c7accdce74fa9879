/*
 * Declares the fragments that receive survey presenters from SurveyListModule; because both the
 * subcomponent and the provider methods carry SurveyScope, one subcomponent instance hands the
 * same presenter to every fragment it injects.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.presentation.ui.view.fragment.SurveyFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.SurveyListFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.SurveyViewFragment;

import dagger.Subcomponent;

/**
 * Survey-scoped subcomponent that injects the survey fragments.
 */
@SurveyScope
@Subcomponent(
        modules = {
                SurveyListModule.class
        }
)
public interface SurveyListComponent {

    // Fills the fragment's injected members; it must be called on a subcomponent instance taken
    // from a parent graph.
    void inject(SurveyFragment fragment);

    void inject(SurveyListFragment fragment);

    void inject(SurveyViewFragment fragment);
}
