/*
 * Shows the overview screen as a vertical list whose items come from the presenter. After the view
 * is created, the fragment injects its dependencies, attaches itself to the presenter and builds
 * an OverviewAdapter around that presenter. The presenter pushes a ViewPojo through showViewData,
 * which flattens it into an ordered item list for the adapter. A pull-to-refresh calls
 * presenter.onRefresh, and hideProgress stops the refresh spinner. The navigation callbacks hand
 * off to the hosting AppActivity.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.FragmentOverviewBinding
import com.cylaria.clientapp.domain.AppointmentInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.SurveyInteractor
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.OverviewContract
import com.cylaria.clientapp.presentation.ui.adapter.OverviewAdapter
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.view.setCustomRefreshBehavior
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity
import java.util.ArrayList
import javax.inject.Inject

class OverviewFragment : BaseMvpFragment(),
    OverviewContract.View {
    private val binding by viewBinding(FragmentOverviewBinding::bind)

    @Inject
    lateinit var appointmentInteractor: AppointmentInteractor

    @Inject
    lateinit var commonInteractor: CommonInteractor

    @Inject
    lateinit var presenter: OverviewContract.Presenter

    @Inject
    lateinit var surveyInteractor: SurveyInteractor

    private lateinit var adapter: OverviewAdapter

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_overview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inject dependencies
        CylaRiaApplication.instance
            .appComponent.inject(this)

        // Initialize
        (presenter as BasePresenter<MvpView>).setView(this)
        // This must run after inject, because presenter is a lateinit field; reading it earlier
        // throws UninitializedPropertyAccessException. The adapter receives the presenter itself
        // rather than this fragment.
        adapter = OverviewAdapter(
            presenter
        )

        binding.listOverview.setLayoutManager(
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        )
        binding.listOverview.adapter = adapter
        // The spinner started here is cleared only in hideProgress, so the presenter has to end
        // the refresh through that call.
        binding.swipe.setCustomRefreshBehavior { presenter.onRefresh() }
        requireActivity().setTitle(R.string.overview)
    }

    override fun getPresenter(): MvpPresenter<*> {
        return presenter
    }

    override fun hideProgress() {
        super.hideProgress()
        // Resetting isRefreshing here stops the swipe spinner after any load, whether it started
        // from a pull or from the presenter.
        binding.swipe.isRefreshing = false
    }

    /**
     * Items are added in a fixed order: date header, optional expiring quiz, nearest appointment,
     * nearest survey. For example, an empty expireQuiz gives the three items [header, appointment,
     * survey], while a non-empty one gives four with the quiz second.
     */
    override fun showViewData(viewData: OverviewContract.ViewPojo) {
        val list = ArrayList<OverviewContract.ItemPojo>()

        list.add(viewData.dateHeader)
        if (!viewData.expireQuiz.isEmpty) {
            list.add(viewData.expireQuiz)
        }
        list.add(viewData.nearestAppointment)
        list.add(viewData.nearestSurvey)

        adapter.setData(list)
    }

    /**
     * The host activity is cast to AppActivity, so hosting this fragment anywhere else throws
     * ClassCastException on these navigation calls.
     */
    override fun showSurveyListView(viewHolder: View) {
        (activity as AppActivity).showSurveyListFragment()
    }

    override fun showAppointmentListView(itemView: View) {
        (activity as AppActivity).showAppointmentListFragment()
    }

    override fun showQuizView(itemView: View) {
        (activity as AppActivity).showQuizListFragment()
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    companion object {
        const val TAG: String = "EventListFragment"

        fun newInstance(): OverviewFragment {
            return OverviewFragment()
        }
    }
}
