/*
 * Shows the user's surveys as a list, grouped under head rows, with a header for the newest
 * survey, an empty state when there are none, an add button and pull-to-refresh. onViewCreated
 * injects the presenter from the application's survey list component and binds it to this view.
 * Only after that does it build the adapter, because the adapter is given the presenter. Taps on
 * the add button, on head rows, their view buttons and refresh swipes are all forwarded to the
 * presenter. The presenter calls back into the View methods here, which fill the widgets or ask
 * the hosting AppActivity to open another screen.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cylaria.chat.data.broadcast.NotifyUpdateListener
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.context.shareds.NotifySettings
import com.cylaria.clientapp.data.model.Survey
import com.cylaria.clientapp.databinding.FragmentSurveyListBinding
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.contract.SurveyListContract
import com.cylaria.clientapp.presentation.ui.adapter.SurveyListAdapter
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.holder.SurveyHeadViewHolder
import com.cylaria.clientapp.presentation.ui.view.setCustomRefreshBehavior
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity
import javax.inject.Inject

class SurveyListFragment : BaseMvpFragment(), SurveyListContract.View,
    SurveyHeadViewHolder.OnClickListener<SurveyHeadViewHolder> {

    companion object {
        const val TAG = "SurveyListFragment"
    }

    /**
     * Bound lazily to the fragment's root view, so it is only usable while the view exists, from
     * onViewCreated until the view is destroyed.
     */
    private val binding by viewBinding(FragmentSurveyListBinding::bind)

    private lateinit var adapter: SurveyListAdapter

    @Inject
    lateinit var presenter: SurveyListContract.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_survey_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addSurvey.setOnClickListener { addSurvey() }

        // Must run before anything reads presenter: it is lateinit, so building the adapter or
        // refreshing earlier would throw.
        CylaRiaApplication.instance.getSurveyListComponent().inject(this)
        (presenter as BasePresenter<MvpView>).setView(this)

        // The adapter gets the presenter itself, so rows can talk to it directly; head-row clicks
        // come back to this fragment through setHeadListener.
        adapter = SurveyListAdapter(presenter)
        adapter.setHeadListener(this)
        binding.listSurvey.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.listSurvey.adapter = adapter

        binding.addSurvey.visibility = View.VISIBLE
        requireActivity().setTitle(R.string.txt_surveys)

        val swipe = binding.swipe
        // Each swipe asks the presenter to reload; the presenter is expected to answer with
        // showViewData.
        swipe.setCustomRefreshBehavior { presenter.onRefresh() }
    }

    /**
     * Resets the stored labs counter only when it is positive. In that case it saves the zero,
     * refreshes the drawer badges and calls listener.onUpdate. When the count is already 0 nothing
     * is written and the listener is not called.
     */
    override fun clearCounter(listener: NotifyUpdateListener) {
        val notifySettings = NotifySettings(requireContext())
        val notifyData = notifySettings.getNotifyData()

        if (notifyData.labsCount > 0) {
            notifyData.labsCount = 0
            notifySettings.setNotifyData(notifyData)

            // Requires the fragment to be attached to an AppActivity; a null activity throws here.
            val appActivity = (activity as AppActivity?)!!
            appActivity.updateCountsForDrawer()
            listener.onUpdate()
        }
    }

    override fun showSurveyViewFragment(survey: Survey) {
        (activity as AppActivity?)!!.showSurveyViewFragment(survey.id, survey)
    }

    override fun showViewData(viewData: SurveyListContract.ViewPojo) {
        // isEmpty switches between the empty placeholder and the three header fields. The header
        // texts are still assigned below even when they are hidden.
        binding.emptyContainer.visibility = if (viewData.isEmpty) View.VISIBLE else View.GONE

        binding.surveyName.visibility = if (viewData.isEmpty) View.GONE else View.VISIBLE
        binding.doctorName.visibility = if (viewData.isEmpty) View.GONE else View.VISIBLE
        binding.dateStart.visibility = if (viewData.isEmpty) View.GONE else View.VISIBLE

        binding.surveyName.text = viewData.surveyName
        binding.doctorName.text = viewData.assignName
        binding.dateStart.text = viewData.date

        val items = viewData.items
        // Sorts viewData.items in place, so the caller's list is reordered too and must be
        // mutable. Equal dates keep their order because the sort is stable, so a survey's blank
        // rows, sorted by their survey's date, stay right after its head row.
        if (items.size > 1) {
            // newest first
            items.sortByDescending { it.survey?.dateSurvey ?: it.date }
        }
        setItemsToAdapter(viewData)
    }

    /**
     * Hands the (already sorted) list to the adapter. Nested scrolling is turned off for an empty
     * list, so an empty RecyclerView does not take part in the parent's scroll.
     */
    private fun setItemsToAdapter(viewData: SurveyListContract.ViewPojo) {
        adapter.setData(viewData.items)
        binding.listSurvey.isNestedScrollingEnabled = viewData.items.isNotEmpty()
    }

    override fun showUndistributedSurveyFragment() {
        // The cast has no null check, so it throws if the fragment is detached when the presenter
        // calls this.
        val appActivity = activity as AppActivity
        appActivity.showUndistributedSurveyFragment()
    }

    override fun showSurveyView(id: Int) {
        (activity as AppActivity).showSurveyView(id)
    }

    override fun showUndistributedSurveyView(id: Int) {
        (activity as AppActivity).showUndistributedSurveyView(id)
    }

    private fun addSurvey() {
        presenter.onAddSurveyClick()
    }

    override fun getPresenter(): MvpPresenter<*> = presenter

    override fun getFragmentTag() = TAG

    /**
     * A head row tap passes both the holder and its adapter position, so the presenter can expand
     * or collapse that group in place.
     */
    override fun onClick(item: SurveyHeadViewHolder, position: Int) {
        presenter.expandItem(item, position)
    }

    override fun onClickViewSurvey(item: SurveyHeadViewHolder) {
        presenter.onClickViews(item)
    }
}
