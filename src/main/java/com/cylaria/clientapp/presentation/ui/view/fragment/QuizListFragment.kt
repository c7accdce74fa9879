package com.cylaria.clientapp.presentation.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.common.base.Strings
import com.cylaria.chat.data.broadcast.NotifyUpdateListener
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.context.shareds.NotifySettings
import com.cylaria.clientapp.databinding.FragmentQuizListBinding
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.contract.QuizListContract
import com.cylaria.clientapp.presentation.ui.adapter.QuizListAdapter
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.view.setCustomRefreshBehavior
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity
import javax.inject.Inject

class QuizListFragment : BaseMvpFragment(), QuizListContract.View {

  @Inject
  lateinit var presenter: QuizListContract.Presenter

  private val binding by viewBinding(FragmentQuizListBinding::bind)

  private lateinit var adapter: QuizListAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_quiz_list, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Injection runs before the presenter is first used, so the lateinit field is set before
    // setView and the adapter.
    CylaRiaApplication.getInstance().quizComponent.inject(this)
    (presenter as BasePresenter<MvpView>).setView(this)
    adapter = QuizListAdapter(presenter)
    // Pull-to-refresh asks the presenter to reload; the spinner is cleared in hideProgress.
    binding.swipe.setCustomRefreshBehavior { presenter.onRefresh() }
    binding.listQuizzes.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    binding.listQuizzes.adapter = adapter
    requireActivity().setTitle(R.string.my_quizzes)
  }

  override fun clearCounter(listener: NotifyUpdateListener?) {
    NotifySettings(requireContext()).let { settings ->
      val data = settings.notifyData
      // The reset happens only for a positive count, so a zero count causes no settings write,
      // drawer update or listener call.
      if (data.quizCount > 0) {
        data.quizCount = 0
        // The changed data is assigned back so the settings setter stores it.
        settings.notifyData = data
        (activity as AppActivity).updateCountsForDrawer()
        listener?.onUpdate()
      }
    }
  }

  override fun showViewData(viewData: QuizListContract.ViewPojo) {
    binding.quizzesCount.text = viewData.countQuizzesTitle
    // A null or empty date hides both the date and its title.
    if (Strings.isNullOrEmpty(viewData.lastQuizDate)) {
      binding.lastQuizDateTitle.visibility = View.GONE
      binding.lastQuizDate.visibility = View.GONE
    } else {
      binding.lastQuizDateTitle.visibility = View.VISIBLE
      binding.lastQuizDate.visibility = View.VISIBLE
      binding.lastQuizDate.text = viewData.lastQuizDate
    }
    setItemsToAdapter(viewData)
  }

  private fun setItemsToAdapter(viewData: QuizListContract.ViewPojo) {
    adapter.setData(viewData.items)
    // Nested scrolling is turned on only when the list has items.
    binding.listQuizzes.isNestedScrollingEnabled = viewData.items.isNotEmpty()
  }

  override fun showQuizView(quizId: Int) {
    val fragment = QuizFragment.newInstance(quizId)
    (activity as AppActivity).showQuizFragment(fragment)
  }

  override fun hideProgress() {
    super.hideProgress()
    // The swipe spinner is stopped along with the base progress.
    binding.swipe.isRefreshing = false
  }

  override fun showQuizListActivity() {
    startActivity(Intent(activity, QuizListFragment::class.java))
  }

  override fun getPresenter(): MvpPresenter<*> = presenter

  override fun getFragmentTag(): String {
    return TAG
  }

  companion object {

    const val TAG = "QuizListFragment"
  }
}
