/*
 * Shows one survey's details as text fields plus an HTML report rendered in a WebView. The
 * presenter is injected in onViewCreated and pushes everything through showViewData; the fragment
 * only binds the data and closes itself when the presenter calls close.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.FragmentSurveyBinding
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.SurveyContract
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment

import javax.inject.Inject

class SurveyFragment : BaseMvpFragment(), SurveyContract.View {

    @Inject
    lateinit var presenter: SurveyContract.Presenter

    private val binding: FragmentSurveyBinding by viewBinding(FragmentSurveyBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_survey, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The WebView is configured before injection and before any report HTML can be loaded into
        // it.
        buildWebView(binding.htmlReport)
        CylaRiaApplication.getInstance().surveyListComponent.inject(this)

        (presenter as BasePresenter<MvpView>).setView(this)

        requireActivity().setTitle(R.string.survey)
    }

    /**
     * A wide viewport with overview mode scales the report to the screen width. Pinch zoom stays
     * enabled, but the on-screen zoom buttons are hidden.
     */
    private fun buildWebView(webView: WebView) {
        webView.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true

            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }
    }

    override fun getPresenter(): MvpPresenter<*> = presenter

    override fun showViewData(viewData: SurveyContract.ViewPojo) {
        binding.assignName.text = viewData.assign
        binding.dateCreate.text = viewData.dateCreate
        binding.conclusion.text = viewData.conclusion
        binding.dateTake.text = viewData.dateTake
        binding.surveyDate.text = viewData.dateSurvey
        // The report is rendered from the presenter's HTML string as UTF-8 text/html, not fetched
        // from a URL.
        binding.htmlReport.loadDataWithBaseURL(
            "",
            viewData.reportHtml,
            "text/html",
            "UTF-8",
            ""
        )
    }

    /**
     * Closing goes through the activity's back handling, so it works the same way as the user
     * pressing back.
     */
    override fun close() {
        requireActivity().onBackPressed()
    }

    override fun getFragmentTag() = TAG

    companion object {
        const val TAG = "SurveyFragment"
        /**
         * The survey id is wrapped in ArgsPojo and set as the fragment's arguments.
         */
        fun newInstance(idSurvey: Int): SurveyFragment {
            return SurveyFragment().apply {
                setArguments(SurveyContract.ArgsPojo(idSurvey))
            }
        }
    }
}
