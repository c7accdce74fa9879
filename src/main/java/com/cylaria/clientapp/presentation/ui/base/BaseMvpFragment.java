/*
 * Fragment base for MVP screens that carries a serializable argument and presenter state through
 * the lifecycle and forwards MvpView calls to the host BaseMvpActivity. onCreate reads the
 * argument from the ARG_ARGUMENTS key and any saved state from ARG_STATE. onResume resumes the
 * presenter with both, onStop stores the presenter's state and stops it, and onDestroy detaches
 * it. Calling earlyPresenterInit instead starts the presenter through onCreate and makes onResume
 * skip the resume. The host's shared error dialog is cancelled on pause, stop and destroy.
 */
package com.cylaria.clientapp.presentation.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.cylaria.clientapp.presentation.presenter.base.BaseArgument;
import com.cylaria.clientapp.presentation.presenter.base.BaseState;
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter;
import com.cylaria.clientapp.presentation.ui.dialog.ConfirmDialogViewData;

public abstract class BaseMvpFragment extends BaseFragment implements MvpView {

    public static final String TAG = "BaseMvpFragment";
    BaseMvpActivity parentActivity;
    private BaseArgument arg;
    private BaseState baseState;
    /**
     * Reset to false in each onCreate and set by earlyPresenterInit; while it is true, onResume
     * does not resume the presenter.
     */
    private boolean isOnCreateWasCalled;
    // Subclasses inject their presenter in onViewCreated, so one restored without a view (on the
    // back stack) has none to call.
    private boolean isPresenterInjected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            arg = (BaseArgument) getArguments().getSerializable("ARG_ARGUMENTS");
        }

        if (savedInstanceState != null) {
            baseState = (BaseState) savedInstanceState.getSerializable("ARG_STATE");
        }

        isOnCreateWasCalled = false;
    }

    /**
     * Passes whatever arg and baseState currently hold, which onCreate fills in.
     */
    public void earlyPresenterInit() {
        isOnCreateWasCalled = true;
        getPresenter().onCreate(this, arg, baseState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPresenterInjected = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseMvpActivity.
        parentActivity = (BaseMvpActivity) context;
    }

    @Override
    public void onResume() {

        super.onResume();

        if (!isOnCreateWasCalled) {
            resumePresenter(baseState);
        }
    }

    @Override
    public void onPause() {
        dismissDialog();

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissDialog();
        // The state is captured before stopping so a later onResume can resume from it;
        // stopPresenter then reads it again and stops.
        baseState = getPresenter().getState();
        stopPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
        if (isPresenterInjected) {
            getPresenter().detach();
        }
    }

    private void dismissDialog() {
        // Reads the activity's package-private dialog field; parentActivity is set in onAttach.
        AlertDialog dialog = parentActivity.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only non-null state is saved. Otherwise onCreate finds no key and baseState stays null.
        // Without a presenter the state restored in onCreate is passed on.
        BaseState state = isPresenterInjected ? getPresenter().getState() : baseState;
        if (state != null) {
            outState.putSerializable("ARG_STATE", state);
        }
    }

    @Override
    public void showToastMessage(Integer message) {
        parentActivity.showToastMessage(message);
    }

    @Override
    public void showToastMessage(final String message) {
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

    @Override
    public void showError(final Integer message) {
        parentActivity.showError(message);
    }

    @Override
    public void showError(final String message) {
        parentActivity.showError(message);
    }

    @Override
    public void showConfirmDialog(ConfirmDialogViewData viewData) {
        parentActivity.showConfirmDialog(viewData);
    }

    @Override
    public void logout() {
        // Uses getActivity, so nothing happens when the fragment has no host.
        BaseMvpActivity parent = (BaseMvpActivity) getActivity();
        if (parent != null) {
            parent.logout();
        }
    }

    public abstract MvpPresenter getPresenter();

    /**
     * Wraps the argument under ARG_ARGUMENTS, the key onCreate reads. Call it before the fragment
     * is added.
     */
    public void setArguments(BaseArgument arg) {
        Bundle args = new Bundle();
        args.putSerializable("ARG_ARGUMENTS", arg);
        setArguments(args);
    }

    protected void resumePresenter(BaseState state) {
        getPresenter().resume(this, arg, state);
    }

    protected void stopPresenter() {
        baseState = getPresenter().getState();
        getPresenter().stop();
    }

    public BaseMvpActivity getBaseActivity() {
        return (BaseMvpActivity) getActivity();
    }

    @Override
    public BaseState getState() {
        return baseState;
    }

    public BaseArgument getArg() {
        return arg;
    }

    public void setArg(BaseArgument arg) {
        this.arg = arg;
    }
}
