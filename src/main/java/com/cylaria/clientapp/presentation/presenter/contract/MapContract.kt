/*
 * Defines a map screen contract: once the map is ready, the presenter sends the view a ViewPojo
 * whose items each copy a clinic's name and coordinates.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.data.model.Clinic
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

import java.util.ArrayList

interface MapContract{

    interface Presenter : MvpPresenter<View> {

        fun onMapReady()
    }
    interface View : MvpView {
        fun showViewData(viewData: ViewPojo)
    }

    class ViewPojo {
        var items: List<ItemPojo> = ArrayList()
    }

    /**
     * Values are read from the clinic once, at construction.
     */
    class ItemPojo(clinic: Clinic) {
        var title: String = clinic.name
        var latitude: Double = clinic.latitude
        var longitude: Double = clinic.longitude
    }
}
