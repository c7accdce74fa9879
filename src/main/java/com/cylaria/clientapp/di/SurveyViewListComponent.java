/*
 * Dagger subcomponent in SurveyScope that uses SurveyViewListModule to inject a
 * SurveyViewFragment.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.presentation.ui.view.fragment.SurveyViewFragment;

import dagger.Subcomponent;

@SurveyScope
@Subcomponent(modules = SurveyViewListModule.class)
public interface SurveyViewListComponent {

    void inject(SurveyViewFragment surveyViewFragment);
}
