/*
 * Handles the save action of a password change screen. It checks that the two entered passwords
 * match and that the validator accepts the password. Only then does it ask the account interactor
 * to change the password on an IO thread, and it closes the view on the main thread once that
 * succeeds. Failures go to the base presenter's processException, and the subscription is added to
 * the compositeDisposable inherited from BasePresenter.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.R
import com.cylaria.clientapp.domain.AccountInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.Validator
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.ChangePasswordContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(commonInteractor: CommonInteractor, private val accountInteractor: AccountInteractor, private val validator: Validator) : BasePresenter<ChangePasswordContract.View>(commonInteractor), ChangePasswordContract.Presenter {
    override fun resume(view: ChangePasswordContract.View, args: BaseArgument?, state: BaseState?) {
        super.resume(view, args, state)
    }

    /**
     * The checks run in order and stop at the first failure, so a mismatch is reported before the
     * validator is consulted. For example, "abc" against "abd" shows only the not-identical
     * message. Both toasts are skipped silently when the view is null.
     */
    override fun onSaveClick(viewData: ChangePasswordContract.ViewPojo) {
        when {
            viewData.password != viewData.passwordConfirm -> view?.showToastMessage(R.string.error_passwords_not_identcal)
            !validator.validatePassword(viewData.password) -> view?.showToastMessage(R.string.error_password_not_correct)
            else -> compositeDisposable.add(
                    accountInteractor.changePassword(viewData.password)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ view?.close() }, this::processException))
        }
    }

    companion object {
        const val TAG = "ChangePasswordPresenter"
    }
}
