/*
 * Loads the clinic list once the map reports it is ready and gives the view one display item per
 * clinic. The request is held in compositeDisposable, and any error goes to processException.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.MapContract
import javax.inject.Inject

class MapPresenter @Inject constructor(commonInteractor: CommonInteractor) :
    BasePresenter<MapContract.View>(commonInteractor), MapContract.Presenter {

    companion object {
        const val TAG = "MapPresenter"
    }

    override fun resume(view: MapContract.View, args: BaseArgument?, state: BaseState?) {
        super.resume(view, args, state)
    }

    override fun onMapReady() {
        compositeDisposable.add(
            commonInteractor.getClinics().subscribe({ clinics ->
                val pojo = MapContract.ViewPojo()
                // The order of the interactor's list is kept. An empty list still produces a pojo,
                // just with no items.
                pojo.items = clinics.map { MapContract.ItemPojo(it) }
                view?.showViewData(pojo)
            }, ::processException)
        )
    }
}
