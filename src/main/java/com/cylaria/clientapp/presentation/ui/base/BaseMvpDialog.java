/*
 * DialogFragment base that implements MvpView by forwarding every display call to its host
 * BaseMvpActivity. Toasts, progress, errors, confirmations and logout therefore use the activity's
 * shared windows. The host is cast in onAttach, so attaching to any other activity type throws
 * ClassCastException, and calls made before onAttach find the host null. The presenter is resumed
 * on every onResume with no argument or state, and stopped only in onDestroy.
 */
package com.cylaria.clientapp.presentation.ui.base;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.cylaria.clientapp.presentation.presenter.base.BaseState;
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter;
import com.cylaria.clientapp.presentation.ui.dialog.ConfirmDialogViewData;

public abstract class BaseMvpDialog extends DialogFragment implements MvpView {

    public static final String TAG = "BaseMvpDialog";
    BaseMvpActivity parentActivity;

    public abstract MvpPresenter getPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parentActivity = (BaseMvpActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().resume(this, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().stop();
    }

    @Override
    public void showToastMessage(Integer message) {
        parentActivity.showToastMessage(message);
    }

    @Override
    public void showToastMessage(String message) {
        parentActivity.showToastMessage(message);
    }

    @Override
    public void showProgress() {
        parentActivity.showProgress();

    }

    @Override
    public void hideProgress() {
        parentActivity.hideProgress();
    }

    /**
     * Always null; dialogs keep no state of their own.
     */
    @Override
    public BaseState getState() {
        return null;
    }

    @Override
    public void showError(Integer message) {
        parentActivity.showError(message);
    }

    @Override
    public void showError(String message) {
        parentActivity.showError(message);
    }

    @Override
    public void showConfirmDialog(ConfirmDialogViewData viewData) {
        parentActivity.showConfirmDialog(viewData);

    }

    @Override
    public void logout() {
        parentActivity.logout();
    }
}
