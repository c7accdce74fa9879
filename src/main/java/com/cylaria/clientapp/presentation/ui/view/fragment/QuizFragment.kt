package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.model.Quiz
import com.cylaria.clientapp.databinding.FragmentQuizBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.contract.QuizContract
import com.cylaria.clientapp.presentation.ui.adapter.QuizAdapter
import com.cylaria.clientapp.presentation.ui.base.BaseMvpActivity
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.base.OnBackInterceptListener
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity
import javax.inject.Inject

class QuizFragment : BaseMvpFragment(), QuizContract.View, OnBackInterceptListener {

  @Inject
  lateinit var presenter: QuizContract.Presenter

  private lateinit var adapter: QuizAdapter

  private var quizId = 0

  private val binding by viewBinding(FragmentQuizBinding::bind)

  private var isQuizEnabled = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_quiz, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Injection runs here, before the presenter is first touched, so the lateinit field is set
    // before setView and the adapter need it.
    CylaRiaApplication.getInstance().quizComponent.inject(this)
    (presenter as BasePresenter<MvpView>).setView(this)
    binding.endQuizBtn.setOnClickListener {
      onEndClick()
    }
    binding.listThemes.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // The adapter's item clicks go straight to the presenter, which leads to showQuestionView.
    adapter = QuizAdapter(presenter)
    binding.listThemes.adapter = adapter
    requireActivity().setTitle(R.string.quiz)
  }

  override fun onResume() {
    super.onResume()
    (activity as BaseMvpActivity).addOnBackInterceptor(this)
  }

  override fun onPause() {
    super.onPause()
    (activity as BaseMvpActivity).removeOnBackInterceptor(this)
  }

  override fun showQuizListView() {
    requireActivity().supportFragmentManager.popBackStackImmediate()
  }

  override fun showViewData(viewData: QuizContract.ViewPojo) {
    viewData.quiz?.let {
      // Relies on the ordering of Quiz.Status: any status up to and including APPOINTED keeps the
      // quiz open for answers.
      isQuizEnabled = it.status <= Quiz.Status.APPOINTED
      quizId = it.id
      adapter.setData(viewData.items)
    }
    // With a null quiz, isQuizEnabled and quizId keep their previous values (false and 0 at
    // first), the list is not replaced, and the button is still shown.
    binding.endQuizBtn.isEnabled = isQuizEnabled
    binding.endQuizBtn.visibility = View.VISIBLE
  }

  override fun showQuestionView(blankId: Int, indicatorId: Int, apiId: Int) {
    (activity as AppActivity).showQuestionFragment(
      QuizQuestionListFragment.newInstance(
        quizId,
        indicatorId,
        apiId,
        isQuizEnabled
      )
    )
  }

  private fun onEndClick() {
    presenter.onEndQuizClick()
  }

  override fun onBackIntercepted(): Boolean {
    // For an open quiz the presenter decides whether the back press is consumed; otherwise the
    // screen is closed and the press is always consumed.
    return if (isQuizEnabled) {
      presenter.onBackClick()
    } else {
      presenter.onCloseClick()
      true
    }
  }

  companion object {

    const val TAG = "QuizFragment"

    @JvmStatic
    fun newInstance(quizId: Int): QuizFragment {
      return QuizFragment().apply {
        // The quiz id travels in the arguments; the quizId field stays 0 until showViewData
        // receives a quiz.
        setArguments(QuizContract.ArgsPojo(quizId))
      }
    }
  }

  override fun getPresenter(): MvpPresenter<*> = presenter

  override fun getFragmentTag(): String? {
    return TAG
  }
}
