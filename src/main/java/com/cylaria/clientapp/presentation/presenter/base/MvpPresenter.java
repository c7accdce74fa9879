/*
 * Lifecycle contract for presenters: a view is attached in onCreate or resume and released in
 * detach, and the state can be read back or replaced.
 */
package com.cylaria.clientapp.presentation.presenter.base;

import com.cylaria.clientapp.presentation.ui.base.MvpView;

public interface MvpPresenter<V extends MvpView> {
    String ARG_ARGUMENTS = "ARG_ARGUMENTS";
    String ARG_STATE = "ARG_STATE";

    void onCreate(V view, BaseArgument arguments, BaseState state);

    void resume(V view, BaseArgument arguments, BaseState state);

    void stop();

    void detach();

    BaseState getState();

    void setState(BaseState state);
}
