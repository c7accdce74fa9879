/*
 * A fragment that shows the closest appointment as a header above a scrolling list of
 * appointments. On view creation it injects from the appointment-list component and attaches
 * itself to the presenter. It then builds the adapter around the presenter, sets a vertical layout
 * manager and the title, and routes pull-to-refresh to presenter.onRefresh. The presenter answers
 * through showViewData, which fills both the header and the list, and through hideProgress, which
 * also stops the refresh spinner. clearCounter resets the stored unread-appointment count and
 * refreshes the drawer badge.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cylaria.chat.data.broadcast.NotifyUpdateListener
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.context.shareds.NotifySettings
import com.cylaria.clientapp.databinding.FragmentAppointmentListBinding
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.AppointmentListContract
import com.cylaria.clientapp.presentation.ui.adapter.AppointmentListAdapter
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.view.setCustomRefreshBehavior
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity
import javax.inject.Inject

class AppointmentListFragment : BaseMvpFragment(), AppointmentListContract.View {

    @Inject
    lateinit var presenter: AppointmentListContract.Presenter

    private val binding by viewBinding(FragmentAppointmentListBinding::bind)

    private lateinit var adapter: AppointmentListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_appointment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CylaRiaApplication.instance.appointmentListComponent.inject(this)
        (presenter as BasePresenter<MvpView>).setView(this)
        // The adapter is given the presenter, so this must run after the injection above; created
        // earlier, it would read an uninitialized lateinit.
        adapter = AppointmentListAdapter(presenter)
        binding.listAppointment.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.listAppointment.adapter = adapter
        requireActivity().setTitle(R.string.closest_appointment)

        binding.swipe.setCustomRefreshBehavior {
            presenter.onRefresh()
        }
    }

    override fun getPresenter(): MvpPresenter<*> {
        return presenter
    }

    override fun showViewData(viewData: AppointmentListContract.ViewPojo) {
        // A single flag drives both groups in opposite ways: when isEmpty is true the empty
        // message shows and the name, specialty and date are gone, and when it is false the
        // reverse holds. The texts below are assigned in both cases.
        binding.emptyAppointments.visibility = if (viewData.isEmpty) View.VISIBLE else View.GONE

        binding.doctorName.visibility = if (viewData.isEmpty) View.GONE else View.VISIBLE
        binding.doctorSpecialty.visibility = if (viewData.isEmpty) View.GONE else View.VISIBLE
        binding.dateStart.visibility = if (viewData.isEmpty) View.GONE else View.VISIBLE

        binding.doctorName.text = viewData.doctorName
        binding.doctorSpecialty.text = viewData.doctorSpecialty
        binding.dateStart.text = viewData.dateStart

        setItemsToAdapter(viewData)
    }

    private fun setItemsToAdapter(viewData: AppointmentListContract.ViewPojo) {
        adapter.data = viewData.items
        // With zero items nested scrolling is turned off; with one or more it is turned on.
        binding.listAppointment.isNestedScrollingEnabled = viewData.items.isNotEmpty()
    }

    /**
     * Acts only when the stored appointment count is above zero. For example, a count of 3 is set
     * to 0 and saved, then the drawer counts are refreshed and the listener is notified. A count
     * of 0 changes nothing and calls neither the activity nor the listener.
     */
    override fun clearCounter(listener: NotifyUpdateListener) {
        val notifyData = NotifySettings(requireContext())
        val notify = notifyData.notifyData
        if (notify.appoinmentsCount > 0) {
            notify.appoinmentsCount = 0
            // The reset count is stored by assigning the object back through the notifyData
            // property.
            notifyData.notifyData = notify
            (activity as AppActivity).updateCountsForDrawer()
            listener.onUpdate()
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        // Runs after the base hideProgress, clearing the spinner that the swipe gesture started.
        binding.swipe.isRefreshing = false
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    companion object {
        /**
         * Returned by getFragmentTag to identify this fragment.
         */
        const val TAG = "AppointmentListFragment"
    }
}
