/*
 * Presenter for the patient list: it loads every patient, puts the active one first under header
 * rows, and switches the active patient when a row is checked. On resume it subscribes to
 * active-patient changes before the first load, so any later change reloads the list. Loads and
 * switches run on the IO scheduler and deliver to the main thread, and all their subscriptions go
 * into compositeDisposable. currentPatient remembers the last patient returned by a switch, so
 * checking that same patient again does nothing.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.PatientInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.PatientListContract
import com.cylaria.clientapp.presentation.ui.holder.PatientViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PatientListPresenter(
    commonInteractor: CommonInteractor,
    private val patientInteractor: PatientInteractor
) : BasePresenter<PatientListContract.View>(commonInteractor),
    PatientListContract.Presenter {

    companion object {
        const val TAG = "PatientListPresenter"
    }

    private val viewData = PatientListContract.ViewPojo()
    /**
     * Set only from setActivePatient results; it starts null, so the first check always calls
     * setActivePatient, even for a patient that is already active.
     */
    private var currentPatient: Patient? = null
    private var onPatientChangeDisposable: Disposable? = null

    override fun resume(
        view: PatientListContract.View,
        args: BaseArgument?,
        state: BaseState?
    ) {
        super.resume(view, args, state)
        // Disposing the earlier subscription keeps repeated resumes from stacking observers, each
        // of which would trigger its own refresh.
        onPatientChangeDisposable?.dispose()
        onPatientChangeDisposable = patientInteractor.getChangeActivePatientObserver()
            .subscribe({
                refreshData()
            }, {
                processException(it)
            })
        // Tracked with the presenter's other subscriptions as well as in its own field.
        onPatientChangeDisposable?.let { compositeDisposable.add(it) }
        // Loads once straight away rather than waiting for a change event.
        refreshData()
    }

    private fun refreshData() {
        getView()?.showProgress()
        compositeDisposable.add(
            patientInteractor.findAll()
                .map {
                    // Read inside map, so it runs on the IO scheduler along with findAll.
                    val currentActivePatient = patientInteractor.findActive()
                    // Active patient goes first
                    val sortedList = it.sortedWith(Comparator<Patient> { item1, _ ->
                        when {
                            item1.id == currentActivePatient.id -> -1
                            else -> 1
                        }
                    })
                    // Two extra slots for the two header rows. With 3 patients and one active, the
                    // list is a header, the active patient, a header and the 2 others, which makes
                    // 5 items.
                    val items = ArrayList<PatientListContract.ItemPojo>(sortedList.size + 2)
                    // If no patient's id matches the active one, no headers are added and every
                    // row is marked inactive.
                    sortedList.forEach { patient ->
                        if (patient.id == currentActivePatient.id) {
                            val currentAccountTitle = CylaRiaApplication.instance.resources
                                .getString(R.string.current_account)
                            items.add(PatientListContract.ItemHeaderPojo(currentAccountTitle))
                            items.add(PatientListContract.ItemPatientPojo(patient, true))

                            val otherAccountsTitle = CylaRiaApplication.instance
                                .resources
                                .getString(R.string.other_accounts)
                            items.add(PatientListContract.ItemHeaderPojo(otherAccountsTitle))
                        } else items.add(PatientListContract.ItemPatientPojo(patient, false))
                    }
                    return@map items
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stored in viewData before it is shown, so the view always gets the latest
                    // list.
                    viewData.items = it
                    getView()?.showViewData(viewData)
                    getView()?.hideProgress()
                }, {
                    processException(it)
                    // Progress is hidden on failure too, so the spinner does not stay up.
                    getView()?.hideProgress()
                })
        )
    }

    override fun onClick(item: PatientViewHolder) {
        // Opens the editor by id only; the active patient is not changed.
        getView()?.showPatientEditView(item.itemPojo.patientId)
    }

    override fun onPatientChecked(patientViewHolder: PatientViewHolder) {
        // Only items flagged active trigger a switch; any other check just rebuilds the list from
        // the interactor.
        if (patientViewHolder.itemPojo.isActive) {
            if (currentPatient == null) {
                compositeDisposable.add(
                    patientInteractor.setActivePatient(
                        patientViewHolder.itemPojo.patientId
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Remembering the returned patient lets the middle branch skip a
                            // repeat check of the same id.
                            currentPatient = it
                            getView()?.setVisibilityFinanceMenuItem()
                        }, {
                            processException(it)
                        })
                )
            } else if (currentPatient != null && patientViewHolder.itemPojo.patientId
                == currentPatient!!.id
            ) {
                // Already the active patient
            } else {
                compositeDisposable.add(
                    patientInteractor.setActivePatient(
                        patientViewHolder.itemPojo.patientId
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            currentPatient = it
                            getView()?.setVisibilityFinanceMenuItem()
                        }, {
                            processException(it)
                        })
                )
            }
        } else {
            refreshData()
        }
    }
}
