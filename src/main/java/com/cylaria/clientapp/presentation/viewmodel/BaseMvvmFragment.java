/*
 * Links a subclass's view model to its hosting activity. On attach the fragment keeps its context
 * as a BaseMvpActivity. On each start it subscribes once to the view model's intents and then
 * starts the model, turning error and message intents into calls on the activity. Subclasses
 * supply the model through getViewModel, and other intent types are ignored unless a subclass
 * overrides processIntent.
 */
package com.cylaria.clientapp.presentation.viewmodel;

import android.content.Context;
import android.os.Bundle;

import com.cylaria.clientapp.presentation.ui.base.BaseFragment;
import com.cylaria.clientapp.presentation.ui.base.BaseMvpActivity;
import com.cylaria.clientapp.presentation.ui.dialog.ConfirmDialogViewData;

public abstract class BaseMvvmFragment<I extends MvvmIntent> extends BaseFragment
        implements MvvmView<I> {

    public static final String TAG = "BaseMvvmFragment";

    private BaseMvpActivity parentActivity;

    private boolean intentsObserved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseMvpActivity, since any other context throws ClassCastException
        // here, and every helper below relies on this reference.
        parentActivity = (BaseMvpActivity) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, so this flag stops a second observer from
        // being added, while start() still runs every time.
        if (!intentsObserved) {
            getViewModel().intents().observe(this, intent -> processIntent(intent));
            intentsObserved = true;
        }
        getViewModel().start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that the next onStart registers a fresh observer.
        intentsObserved = false;
    }

    protected void processIntent(MvvmIntent intent) {
        if (intent instanceof MvvmIntent.ErrorIntent) {
            MvvmIntent.ErrorIntent errorIntent = (MvvmIntent.ErrorIntent) intent;
            showError(errorIntent.getMessage());
        } else if (intent instanceof MvvmIntent.MessageIntent) {
            MvvmIntent.MessageIntent messageIntent = (MvvmIntent.MessageIntent) intent;
            showToastMessage(messageIntent.getMessage());
        }
    }

    private void showToastMessage(Integer message) {
        parentActivity.showToastMessage(message);
    }

    private void showToastMessage(String message) {
        parentActivity.showToastMessage(message);
    }

    private void showProgress() {
        parentActivity.showProgress();
    }

    private void hideProgress() {
        parentActivity.hideProgress();
    }

    private void showError(Integer message) {
        parentActivity.showError(message);
    }

    private void showError(String message) {
        parentActivity.showError(message);
    }

    private void showConfirmDialog(ConfirmDialogViewData viewData) {
        parentActivity.showConfirmDialog(viewData);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    protected abstract BaseViewModel<I> getViewModel();
}
