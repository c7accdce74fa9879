/*
 * Shows map markers supplied by MapContract.Presenter. When the view is created, the presenter is
 * injected and bound, a SupportMapFragment is placed in map_container as a child, and the
 * GoogleMap is requested asynchronously. onMapReady stores the map, enables zoom controls and only
 * then notifies the presenter. showViewData does nothing while the map is still null, so any data
 * that arrives before onMapReady is dropped.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.contract.MapContract
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import javax.inject.Inject
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter

class MapFragment : BaseMvpFragment(), MapContract.View, OnMapReadyCallback {

    @Inject
    lateinit var presenter: MapContract.Presenter

    private var map: GoogleMap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CylaRiaApplication.getInstance().appComponent.inject(this)
        (presenter as BasePresenter<MvpView>).setView(this)
        requireActivity().setTitle(R.string.map)

        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.map_container, mapFragment)
            .commit()
        // The map is not ready when this returns; it arrives later through onMapReady on this
        // fragment.
        mapFragment.getMapAsync(this)
    }

    override fun getPresenter(): MvpPresenter<*> = presenter

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun showViewData(viewData: MapContract.ViewPojo) {
        // This guard drops view data when it is delivered before onMapReady has run.
        if (map != null) {
            var newLocation: LatLng? = null
            // Markers are added on top of existing ones; nothing here clears the map first.
            for (item in viewData.items) {
                newLocation = LatLng(
                    item.latitude,
                    item.longitude
                )
                map!!.addMarker(
                    MarkerOptions()
                        .position(newLocation)
                        .title(item.title)
                )
            }
            // Centre the camera on the last marker added
            if (newLocation != null)
                // An empty item list leaves newLocation null, so the camera stays where it is.
                map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(newLocation, ZOOM_VALUE))
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        val uiSet: UiSettings? = map?.uiSettings
        uiSet?.setZoomControlsEnabled(true)

        // Called after map is set, so data the presenter sends in response can be drawn.
        presenter.onMapReady()
    }

    companion object {
        const val TAG = "MapFragment"
        /**
         * Zoom level passed to newLatLngZoom when the camera centres on the last marker.
         */
        private val ZOOM_VALUE = 12.0f

        fun newInstance(): MapFragment {
            return MapFragment()
        }
    }
}
