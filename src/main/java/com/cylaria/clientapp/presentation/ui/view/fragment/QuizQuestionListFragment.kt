/*
 * Shows one quiz step: a list of answerable questions, a progress counter and an optional
 * attachment overlay, with navigation buttons that only forward clicks to the injected presenter.
 * The presenter drives the screen by calling displayViewData, which refills the adapter and
 * attachment view and then applies the enabled or read-only state. Attachments open as a child
 * fragment on this fragment's own back stack, and onBackIntercepted closes that overlay before the
 * presenter hears any back press. Back interception is registered with the host activity only
 * between onResume and onPause.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.attach.AttachContract
import com.cylaria.clientapp.attach.AttachFragment
import com.cylaria.clientapp.attach.AttachmentsAdapter
import com.cylaria.clientapp.databinding.FragmentQuizQuestionListBinding
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract
import com.cylaria.clientapp.presentation.ui.adapter.QuizQuestionListAdapter
import com.cylaria.clientapp.presentation.ui.base.BaseMvpActivity
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.base.OnBackInterceptListener
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity

import javax.inject.Inject

class QuizQuestionListFragment : BaseMvpFragment(), QuizQuestionListContract.View, OnBackInterceptListener {

    @Inject
    lateinit var presenter: QuizQuestionListContract.Presenter

    private lateinit var adapter: QuizQuestionListAdapter
    private val binding: FragmentQuizQuestionListBinding by viewBinding(FragmentQuizQuestionListBinding::bind)

    private var attachFragment = AttachFragment()
    private val attachView: AttachContract.AttachView
        get() = attachFragment

    /**
     * The layout is inflated without attaching it to the container, because the fragment manager
     * adds the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quiz_question_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to run before anything reads the lateinit presenter; the adapter, click
        // listeners and setView below all depend on it.
        CylaRiaApplication.getInstance().quizComponent.inject(this)

        (presenter as BasePresenter<MvpView>).setView(this)

        // The adapter gets the presenter so that answer input from list items goes to it directly
        // rather than through this fragment.
        adapter = QuizQuestionListAdapter(presenter)
        binding.listQuestions.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.listQuestions.adapter = adapter

        binding.quizNext.setOnClickListener { presenter.onNextClick() }
        binding.quizPrevious.setOnClickListener { presenter.onPreviousClick() }
        binding.endQuizBtn.setOnClickListener { presenter.onEndClick() }
        binding.attachFile.setOnClickListener { onAttachFilesClick() }

        requireActivity().setTitle(R.string.quiz)
    }

    private fun hideKeyboard() {
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The back interceptor is registered only while the fragment is resumed, and onPause removes
     * it, so a paused screen never handles back presses.
     */
    override fun onResume() {
        super.onResume()
        (this.activity as BaseMvpActivity).addOnBackInterceptor(this)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
        (this.activity as BaseMvpActivity).removeOnBackInterceptor(this)
    }

    override fun getPresenter(): MvpPresenter<*> = presenter

    /**
     * A null indicator makes the comparison false, so the attach button stays hidden unless the
     * presenter explicitly asks for files.
     */
    override fun displayViewData(viewData: QuizQuestionListContract.ViewPojo) {
        binding.attachFile.isVisible = viewData.indicator?.needToAttachFiles == true

        binding.themeTitle.text = viewData.questionText
        // The current index and the total count are passed as strings into the divider format
        // resource.
        binding.quizProgress.text = requireContext().resources.getString(
            R.string.divider,
            viewData.indexIndicator.toString(),
            "${viewData.countIndicators}"
        )

        adapter.setData(viewData.questions)

        // Each display creates a new AttachFragment, and attachView reads the field each time, so
        // setData here and the next attach click both use this new instance.
        attachFragment = AttachFragment()
        attachView.setData(viewData.attachments)

        hideKeyboard()

        // Accessibility is applied last, after the adapter and attachment view have received the
        // new data.
        setViewAccessibility(viewData.isEnabled)
    }

    /**
     * The same flag enables or disables answer editing, the attachment add, delete and save
     * buttons, and the end-quiz button together.
     */
    private fun setViewAccessibility(isQuizEnabled: Boolean) {
        adapter.isEnabled = isQuizEnabled

        attachView.setDeleteButtonVisibility(isQuizEnabled)
        attachView.setAddButtonVisibility(isQuizEnabled)
        attachView.setSaveButtonVisibility(isQuizEnabled)

        binding.endQuizBtn.isEnabled = isQuizEnabled
        binding.fragmentAbout.isEnabled = isQuizEnabled

        // The end button is shown in both states; only whether it is enabled and its colour (green
        // or grey) change.
        binding.endQuizBtn.visibility = View.VISIBLE

        if (isQuizEnabled) {
            binding.endQuizBtn.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.primary_green)
            )
        } else {
            binding.endQuizBtn.setTextColor(ContextCompat.getColor(requireContext(), com.cylaria.chat.R.color.warm_grey))
        }
    }

    override fun openQuizListView() {
        (activity as AppActivity).showQuizListFragment()
    }

    /**
     * The overlay is added into root_container through childFragmentManager and put on the back
     * stack, so onBackIntercepted and onSaveClick can close it by popping.
     */
    private fun onAttachFilesClick() {
        childFragmentManager.beginTransaction()
            .add(R.id.root_container, attachFragment, "AttachFragment")
            .addToBackStack("AttachFragment")
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()

        attachView.setAttachListener(object : AttachContract.AttachListener {
            // Saving sends the list to the presenter and then closes the overlay.
            override fun onSaveClick(attachments: List<AttachmentsAdapter.ItemPojo>) {
                presenter.saveAttachments(attachments)
                childFragmentManager.popBackStack()
            }

            // Attaching and deleting are forwarded right away, without closing the overlay.
            override fun onAttach(attachments: List<AttachmentsAdapter.ItemPojo>) {
                presenter.saveAttachments(attachments)
            }

            override fun onDelete(attachments: List<AttachmentsAdapter.ItemPojo>) {
                presenter.deleteAttachment(attachments)
            }
        })
    }

    /**
     * If no overlay is open, the presenter handles the back press and false reports it as not
     * consumed; otherwise the overlay is popped and true marks the press as consumed.
     */
    override fun onBackIntercepted(): Boolean {
        return if (childFragmentManager.backStackEntryCount == 0) {
            presenter.onBackClick()
            false
        } else {
            childFragmentManager.popBackStack()
            true
        }
    }

    override fun getFragmentTag() = TAG

    companion object {
        const val TAG = "QuizQuestionListFragment"
        /**
         * The quiz, indicator and api ids and the enabled flag are packed into ArgsPojo and set as
         * the fragment's arguments.
         */
        fun newInstance(quizId: Int, indicatorId: Int, apiId: Int, isEnabled: Boolean): QuizQuestionListFragment {
            val f = QuizQuestionListFragment()
            f.setArguments(QuizQuestionListContract.ArgsPojo(quizId, indicatorId, apiId, isEnabled))
            return f
        }
    }
}
