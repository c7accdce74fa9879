/*
 * View contract that presenters call to show messages, progress, errors and confirmations, to
 * trigger logout and to read saved state.
 */
package com.cylaria.clientapp.presentation.ui.base;

import com.cylaria.clientapp.presentation.presenter.base.BaseState;
import com.cylaria.clientapp.presentation.ui.dialog.ConfirmDialogViewData;

public interface MvpView {

    void showToastMessage(Integer message);

    void showToastMessage(String message);

    void showProgress();

    void hideProgress();

    void showError(Integer message);

    void showError(String message);

    void showConfirmDialog(ConfirmDialogViewData viewData);

    void logout();

    BaseState getState();
}
