/*
 * Loads a patient's appointments for a list screen and shows them together with the nearest
 * appointment. Each resume and each onRefresh call runs refresh, which zips the full list with the
 * nearest appointment into one ViewPojo, sorts the items newest first and hands the result to the
 * view on the main thread. The last built ViewPojo is kept in viewData so it can be shown again
 * when the zip completes empty.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.model.Appointment
import com.cylaria.clientapp.domain.AppointmentInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.AppointmentListContract
import com.cylaria.clientapp.presentation.ui.holder.AppointmentViewHolder
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AppointmentListPresenter @Inject constructor(
    commonInteractor: CommonInteractor,
    private val appointmentInteractor: AppointmentInteractor,
    private val session: Session
) : BasePresenter<AppointmentListContract.View>(commonInteractor), AppointmentListContract.Presenter {

    /**
     * Replaced on each successful zip; it starts empty, so a first load that completes without a
     * value shows an empty screen.
     */
    private var viewData = AppointmentListContract.ViewPojo()

    companion object {
        const val TAG = "AppointmentListPresenter"
    }

    override fun resume(view: AppointmentListContract.View, args: BaseArgument?, state: BaseState?) {
        super.resume(view, args, state)

        refresh()
    }

    private fun refresh() {
        view?.showProgress()

        val account = session.account
        val patient = account.patient

        // The patient must be present; a null patient throws here before any request starts.
        val appointmentsSource = appointmentInteractor.loadAll(patient!!).toMaybe()
        val nearest = appointmentInteractor.getNearest(patient)
        val nearestPojoSource = nearest
            .map {
                val pojo = AppointmentListContract.ViewPojo(it)
                return@map pojo
            }
            .defaultIfEmpty(AppointmentListContract.ViewPojo())

        compositeDisposable.add(
            Maybe.zip(appointmentsSource, nearestPojoSource,
                BiFunction<List<Appointment>, AppointmentListContract.ViewPojo, AppointmentListContract.ViewPojo> { appointmentList, nearestPojo ->
                    viewData = nearestPojo

                    // The ViewPojo from the nearest source is reused as the container, so its
                    // items are cleared before the full list is added.
                    viewData.items.clear()
                    appointmentList.sortedByDescending { it.startDate }.forEach {
                        viewData.items.add(AppointmentListContract.ItemPojo(it))
                    }

                    viewData
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view?.showViewData(it)
                        view?.hideProgress()
                    },
                    {
                        processException(it)
                        view?.hideProgress()
                    },
                    {
                        /// Таке может быть, если 1 запрос вернулся пустым.
                        view?.showViewData(viewData)
                        view?.hideProgress()
                    })
        )

        // Runs right after subscribing, not after the load finishes; the view decides when to
        // invoke the callback that marks appointments as seen.
        clearCounter()
    }

    private fun clearCounter() {
        view?.clearCounter {
            val disposable = appointmentInteractor.appointmentsSeen(session.account.patient.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {

                    },
                    {
                        processException(it)
                    }
                )

            compositeDisposable.add(disposable)
        }
    }

    override fun onRefresh() {
        refresh()
    }

    override fun onClick(item: AppointmentViewHolder) {

    }
}
