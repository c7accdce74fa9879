/*
 * Shows the details of a single survey: a block of text fields plus an HTML report rendered in a
 * WebView. It is injected from the same survey list component as the list screen, and it reads the
 * serialized BaseArgument from its arguments and any BaseState from the saved bundle. It passes
 * both to the presenter, first through resume and then through onViewCreated. The presenter
 * answers through showViewData, which sets up the WebView, loads the report and fills the fields
 * from the first item. The progress bar stays visible until the page finishes loading.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.FragmentSurveyViewsBinding
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.SurveyViewListContract
import com.cylaria.clientapp.presentation.ui.adapter.SurveyViewListAdapter
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import javax.inject.Inject

class SurveyViewFragment : BaseMvpFragment(), SurveyViewListContract.View {

    companion object {
        const val TAG = "SurveyViewFragment"

        /**
         * Creates the fragment without arguments, so args in onViewCreated stays null unless the
         * caller sets arguments on the returned instance.
         */
        fun newInstance(): SurveyViewFragment {
            return SurveyViewFragment()
        }
    }

    private val binding by viewBinding(FragmentSurveyViewsBinding::bind)

    private lateinit var adapter: SurveyViewListAdapter

    @Inject
    lateinit var presenter: SurveyViewListContract.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_survey_views, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection has to happen before presenter is touched, because it is lateinit.
        CylaRiaApplication.instance.getSurveyListComponent().inject(this)
        (presenter as BasePresenter<MvpView>).setView(this)

        adapter = SurveyViewListAdapter()
        binding.listSurvey.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.listSurvey.adapter = adapter
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to the items do not re-measure the list.
        binding.listSurvey.setHasFixedSize(true)
        requireActivity().setTitle(R.string.survey)

        // Both values are null when there is no bundle or no entry under the key, because the cast
        // is to a nullable type.
        val args = (arguments?.getSerializable("ARG_ARGUMENTS") as BaseArgument?)
        val state = (savedInstanceState?.getSerializable("ARG_STATE") as BaseState?)

        // The presenter receives the view again along with the restored argument and state, and
        // only then is told the view exists.
        presenter.resume(this, args, state)
        presenter.onViewCreated(args, state)
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run without onViewCreated ever having run, for example when no view was
        // created. In that case presenter was never injected, and reading it would throw.
        if (::presenter.isInitialized) presenter.onDestroy()
    }

    override fun showViewData(viewData: SurveyViewListContract.ViewPojo, reportHtml: String?) {
        // The WebView is configured and its client installed before loading, so onPageFinished is
        // caught for this load. Every call replaces the client with a new one.
        buildWebView()
        binding.webView.loadDataWithBaseURL("", reportHtml, "text/html", "UTF-8", "")
        // Only the first item is shown; items must be non-empty, otherwise these lines throw.
        binding.assignName.text = viewData.items[0].assign
        binding.dateCreate.text = viewData.items[0].dateCreate
        binding.conclusion.text = viewData.items[0].conclusion
        binding.dateTake.text = viewData.items[0].dateTake
        binding.surveyDate.text = viewData.items[0].dateSurvey
    }

    private fun buildWebView() {
        // Each call reapplies the same settings, so calling it repeatedly gives the same result.
        val webView: WebView = binding.webView
        webView.settings.useWideViewPort = true //для того, чтобы вся страница умещалась на экране
        webView.settings.loadWithOverviewMode = true //для того, чтобы вся страница умещалась на экране
        webView.settings.setSupportZoom(true) //включаем возможность масштабирования
        webView.settings.builtInZoomControls = true //включаем кнопки масштабирования
        webView.settings.displayZoomControls = false //убираем из кнопок масштабирования кнопки + -
        webView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
            }

            // Hiding the progress bar here ties its visibility to the end of the HTML load, not to
            // when showViewData was called.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    override fun getPresenter(): MvpPresenter<*> = presenter

    override fun getFragmentTag() = TAG

}
