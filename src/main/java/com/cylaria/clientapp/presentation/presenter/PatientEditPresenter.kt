/*
 * Drives a patient profile edit screen: on resume it loads the patient by id, builds the view
 * data, and pushes it to the view. PIN setup takes two steps. The create listener stores the
 * entered PIN in viewData, and the confirm listener compares the second entry against it before
 * saving it through the account interactor. Email edits are validated, then sent only when they
 * differ from the loaded email. viewData is shared by resume, both listeners and getState, so its
 * createdPin survives between the two PIN fragments.
 */
package com.cylaria.clientapp.presentation.presenter

import com.google.common.base.Strings
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.domain.AccountInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.PatientInteractor
import com.cylaria.clientapp.domain.Validator
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.PatientEditContract
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PatientEditPresenter(
        commonInteractor: CommonInteractor,
        private val patientInteractor: PatientInteractor,
        private val accountInteractor: AccountInteractor,
        private val appSettings: AppSettings,
        private val validator: Validator
) : BasePresenter<PatientEditContract.View>(commonInteractor), PatientEditContract.Presenter {

    /**
     * Null until find emits; onEmailChange reads it with safe calls and passes it on even while
     * still null.
     */
    private var patient: Patient? = null

    private var viewData: PatientEditContract.ViewPojo = PatientEditContract.ViewPojo()

    companion object {
        const val TAG: String = "PatientEditPresenter"
    }

    override fun resume(view: PatientEditContract.View,
                        args: BaseArgument?,
                        state: BaseState?) {
        super.resume(view, args, state)

        // Args must be a non-null ArgPojo, otherwise the cast or the !! throws before any loading
        // starts.
        val argPojo: PatientEditContract.ArgPojo? = args as PatientEditContract.ArgPojo?
        val patientId: Int? = argPojo!!.patientId

        compositeDisposable.add(
                patientInteractor.find(patientId)
                        .subscribe(
                                { mPatient: Patient ->
                                    patient = mPatient
                                    viewData = PatientEditContract.ViewPojo(mPatient,
                                                                            commonInteractor.isMainPatient(mPatient))
                                    // Set after construction, so the stored PIN flag from settings
                                    // decides the switch state shown.
                                    viewData.pinIsActive = appSettings.hasPin
                                    // If no view is attached, the data stays in viewData and is
                                    // not shown.
                                    getView()?.showViewData(viewData)
                                },
                                this::processException
                        )
        )
    }

    /**
     * Turning the switch on changes no settings yet; only a confirmed PIN saves anything.
     */
    override fun onPinActiveStateClick(isActive: Boolean) {
        if (isActive) {
            getView()?.showPinCreateFragment(viewData)
        } else {
            // Reads authData, clears hasPin, then assigns it back through the property setter so
            // the change is written to settings.
            val authData: AppSettings.AuthData = appSettings.authData
            authData.hasPin = isActive
            appSettings.authData = authData
        }
    }

    /**
     * The getter builds a new listener object on each access.
     */
    override val createPinListener: PinInputContract.PinInputListener get() {
        return object : PinInputContract.PinInputListener {

            /**
             * Step one closes the input, remembers the PIN in viewData and opens the confirm step.
             */
            override fun onConfirmPin(pin: String, pinInputView: PinInputContract.View) {
                pinInputView.close()

                viewData.createdPin = pin
                getView()?.showPinConfirmFragment(viewData)
            }

            override fun onLeftBtnClick(pinInputView: PinInputContract.View) {
                getView()?.back()
            }

            override fun onRightBtnClick(pinInputView: PinInputContract.View) {
                getView()?.back()
            }

            /**
             * The create step never checks a PIN, so these callbacks do nothing.
             */
            override fun onCorrectPin(pin: String, pinInputView: PinInputContract.View) {
            }

            override fun onIncorrectPin(incorrectPin: String, pinInputView: PinInputContract.View) {
            }


        }
    }

    override val confirmPinListener: PinInputContract.PinInputListener get() {
        return object : PinInputContract.PinInputListener {
            override fun onConfirmPin(pin: String, pinInputView: PinInputContract.View) {
                // Example: created "1234" and entered "1243" go to onIncorrectPin; entering "1234"
                // goes to onCorrectPin.
                if (pin == viewData.createdPin) {
                    onCorrectPin(pin, pinInputView)
                } else {
                    onIncorrectPin(pin, pinInputView)
                }
            }

            override fun onCorrectPin(pin: String, pinInputView: PinInputContract.View) {
                // Saves on the io scheduler and navigates back on the main thread; on failure
                // processException runs and the screen stays open.
                compositeDisposable.add(
                        accountInteractor.setPinCode(pin)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        {
                                            getView()?.back()
                                        },
                                        { throwable -> processException(throwable) }
                                )
                )

            }

            override fun onIncorrectPin(incorrectPin: String, pinInputView: PinInputContract.View) {
                // Reopens the confirm step with the same createdPin so the user can retry.
                pinInputView.close()
                getView()?.showToastMessage(R.string.error_incorrect_confirm_pin)
                getView()?.showPinConfirmFragment(viewData)
            }

            override fun onLeftBtnClick(pinInputView: PinInputContract.View) {
                getView()?.back()
            }

            override fun onRightBtnClick(pinInputView: PinInputContract.View) {
                // Restarts from the create step; the next create confirmation overwrites
                // createdPin.
                getView()?.showPinCreateFragment(viewData)
            }
        }

    }

    override fun onChangePhoneClick() {
        getView()?.showChangePhoneView()
    }

    override fun onChangePasswordClick() {
        getView()?.showChangePasswordView()
    }

    override fun onEmailChange(email: String) {
        // nullToEmpty makes a missing stored email compare equal to an empty string.
        val currentEmail: String = Strings.nullToEmpty(patient?.email)
        val newEmail: String = Strings.nullToEmpty(email)

        // The raw input is validated before the comparison, so invalid input shows a toast even
        // when unchanged.
        if (!validator.validateEmail(email)) {
            getView()?.showToastMessage(R.string.error_incorrect_email)
            return
        }

        if (currentEmail != newEmail) {
            compositeDisposable.add(
                    patientInteractor.changeEmail(patient, email)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { updatedPatient: Patient ->
                                        patient = updatedPatient
                                    },
                                    this::processException
                            )
            )
        }
    }

    /**
     * Returns the live viewData instance, including any pending createdPin.
     */
    override fun getState(): PatientEditContract.ViewPojo {
        return viewData
    }

}
