/*
 * Holds what every presenter shares: the attached view, the current state and a
 * CompositeDisposable for Rx subscriptions. onCreate and resume attach a view and start a fresh
 * disposable set; detach disposes that set and drops the view. processException turns a failure
 * into either a logout or an error shown on the view, and does nothing visible once the view is
 * gone.
 */
package com.cylaria.clientapp.presentation.presenter.base;

import com.google.common.base.Strings;
import com.cylaria.clientapp.CylaRiaApplication;
import com.cylaria.clientapp.R;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.ui.base.MvpView;
import com.cylaria.utils.LogHelper;
import com.cylaria.utils.exception.ApiException;
import com.cylaria.utils.exception.BusinessException;
import com.cylaria.utils.exception.NotAuthorizationException;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    public static final String TAG = "BasePresenter";

    protected V baseView;
    private BaseState state;

    protected CommonInteractor commonInteractor;
    protected CompositeDisposable compositeDisposable;

    public BasePresenter(CommonInteractor commonInteractor) {
        this.commonInteractor = commonInteractor;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCreate(V view, BaseArgument arguments, BaseState state) {
        this.baseView = view;
        this.state = state;
        // A new set is needed because a CompositeDisposable that detach has disposed immediately
        // disposes anything added to it afterwards.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void resume(V view, BaseArgument arguments, BaseState state) {
        this.baseView = view;
        this.state = state;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void stop() {
    }

    @Override
    public void detach() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        // With the view cleared, getView() returns null until the next onCreate or resume, so
        // processException skips all UI work.
        baseView = null;
    }

    /**
     * The logout subscription is tracked in the disposable set, so detach cancels it; a failure is
     * only logged.
     */
    private void logout() {
        compositeDisposable.add(commonInteractor.logout()
                .subscribe(() -> getView().logout(), e -> LogHelper.eFile(TAG, e)));
    }

    public void processException(Throwable e) {
        boolean isNotAuthorization = e instanceof NotAuthorizationException;
        // Authorization failures lead to a logout, so they are not written to the error log.
        if (!isNotAuthorization) {
            LogHelper.eFile(TAG, "processException", e, "ERROR");
        }
        if (getView() != null) {
            getView().hideProgress();

            // Since && binds tighter than ||, this reads as: the message contains "not connected",
            // or e is any SocketException, or e is an SSLHandshakeException whose message contains
            // "connection closed". Each of these leads to logout.
            if (e.getMessage() != null && e.getMessage().contains("not connected")
                    || e instanceof SocketException
                    || e instanceof SSLHandshakeException && e.getMessage() != null && e.getMessage().contains("connection closed")) {
                logout();
            } else {
                String prefix = "";
                // Bare server host name, used to recognise connection errors by their message
                String serverHost = "https://cabinet.example/".replace("http://", "").replace("https://", "").replace("/","");
                if (e instanceof UnknownHostException || e.getMessage() != null && e.getMessage().contains(serverHost)) {
                    getView().showError("Сервер недоступен. Попробуйте позже.");
                } else if (e instanceof BusinessException) {
                    // Reached only when e is also a BusinessException; the user is logged out and
                    // no error is shown.
                    if (isNotAuthorization) {
                        logout();
                        return;
                    } else if (e instanceof ApiException) {
                        prefix = CylaRiaApplication.getInstance().getResources().getString(R.string.error_api) + System.lineSeparator();
                    }
                    BusinessException businessException = (BusinessException) e;

                    // With no message, the exception's resource id is shown instead, and the API
                    // prefix is dropped.
                    if (Strings.isNullOrEmpty(e.getMessage())) {
                        getView().showError(businessException.getMessageRes());
                    } else {
                        getView().showError(prefix + businessException.getMessage());
                    }
                } else {
                    getView().showError(R.string.error);
                }
            }
        }
    }

    @Override
    public BaseState getState() {
        return state;
    }

    public V getView() {
        return baseView;
    }

    @Override
    public void setState(BaseState state) {
        this.state = state;
    }

    public void setView(V baseView) {
        this.baseView = baseView;
    }
}
