/*
 * Shows a diet's products with three filter toggles and a search box, and lets the user switch
 * diet from a picker dialog. Each user action builds a DietListViewModel.Filter from the current
 * widgets and sends it to findProducts. The view model replies through processIntent: filling the
 * adapter, opening the picker, or resetting the drawer's diet counter. It also replies through
 * LiveData for the name, progress and empty state. Injection in onCreate must run before
 * getViewModel or any listener touches the lateinit viewModel.
 */
package com.cylaria.clientapp.presentation.dietlist

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.context.shareds.NotifySettings
import com.cylaria.clientapp.databinding.FragmentDietListBinding
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity
import com.cylaria.clientapp.presentation.ui.view.setCustomRefreshBehavior
import com.cylaria.clientapp.presentation.viewmodel.BaseMvvmFragment
import com.cylaria.clientapp.presentation.viewmodel.BaseViewModel
import com.cylaria.clientapp.presentation.viewmodel.MvvmIntent

import javax.inject.Inject

class DietListFragment : BaseMvvmFragment<DietListIntent>()
{
	companion object
	{
		const val TAG = "DietListFragment"

		@JvmStatic
		fun newInstance() = DietListFragment()
	}

	@Inject
	lateinit var viewModel: DietListViewModel

	override fun getViewModel(): BaseViewModel<DietListIntent> = viewModel

	private val adapter: DietListAdapter by lazy {DietListAdapter()}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		// Fills the lateinit viewModel; without this, getViewModel and every observer would throw.
		CylaRiaApplication.getInstance().getAppComponent().inject(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	{
		return inflater.inflate(R.layout.fragment_diet_list, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		// Pull-to-refresh restarts the whole load through start, not just the current filter.
		binding.swipe.setCustomRefreshBehavior {
			viewModel.start()
		}
		bindView()
		binding.listDiet.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
		binding.listDiet.adapter = adapter
		requireActivity().setTitle(R.string.diet)
		observeViewModel()
	}

	override fun getFragmentTag() = TAG

	override fun processIntent(intent: MvvmIntent)
	{
		super.processIntent(intent)
		// Independent checks, so an intent matching none of these is left to the base handling
		// above.
		if (intent is DietListIntent.LoadDietIntent)
			adapter.setData(intent.items)
		if (intent is DietListIntent.ShowDietListIntent)
			showDietList(intent)
		if (intent is DietListIntent.RefreshDietInDrawer)
			clearDiets()
	}

	private fun clearDiets()
	{
		// Read-modify-write of the stored notify data: only the diet count is zeroed, then the
		// hosting AppActivity redraws its drawer counters, which needs the fragment attached.
		val settings = NotifySettings(requireContext())
		val notifyData = settings.getNotifyData()
		notifyData.setDietCount(0)
		settings.setNotifyData(notifyData)

		(activity as AppActivity?)!!.updateCountsForDrawer()
	}

	private fun onFilterClick()
	{
		val filter = getFilter()
		viewModel.findProducts(filter)
	}

	/**
	 * Called by the text watcher on every change, so each typed or deleted character sends a new
	 * search.
	 */
	fun onFilterStringChanged()
	{
		val filter = getFilter()
		viewModel.findProducts(filter)
	}

	private fun onDietNameClick()
	{
		viewModel.onDietNameClick()
	}

	private fun getFilter(): DietListViewModel.Filter
	{
		// Snapshot of the widgets at call time, e.g. only Always checked with text "app" gives
		// always=true, seldom=false, never=false, searchString "app".
		val filter = DietListViewModel.Filter()
		filter.always = binding.filterAlways.isChecked
		filter.seldom = binding.filterSeldom.isChecked
		filter.never = binding.filterNever.isChecked
		filter.searchString = binding.filterString.text.toString()
		return filter
	}

	private fun showDietList(intent: DietListIntent.ShowDietListIntent)
	{
		// A new dialog is built per intent; rows show Item.toString, the diet name, in the
		// diet_name view of view_diet_item.
		val dialog = Dialog(requireContext())
		val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val dialogView = inflater.inflate(R.layout.dialog_diet_list, null, false)
		val listDiet = dialogView.findViewById<ListView>(R.id.list_diet)
		val dietAdapter = ArrayAdapter(
			this.requireContext(),
			R.layout.view_diet_item,
			R.id.diet_name,
			intent.data
		)

		listDiet.adapter = dietAdapter
		// The tapped item is sent with the current filter, then the dialog closes.
		listDiet.setOnItemClickListener { _, _, position, _ ->
			val item = dietAdapter.getItem(position) as DietListIntent.ShowDietListIntent.Item
			viewModel.onDietItemClick(item, getFilter())
			dialog.dismiss()
		}

		dialog.setContentView(dialogView)
		// Clears the window background so only the layout's own shape is visible.
		dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog.show()
	}

	private fun bindView()
	{
		binding.filterString.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)
			{

			}

			// Only this callback acts; the other two are deliberately empty.
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
			{
				onFilterStringChanged()
			}

			override fun afterTextChanged(s: Editable)
			{

			}

		})
		// All three toggles share one handler, which re-reads every toggle, not just the clicked
		// one.
		binding.filterAlways.setOnClickListener { onFilterClick() }
		binding.filterSeldom.setOnClickListener { onFilterClick() }
		binding.filterNever.setOnClickListener { onFilterClick() }
		binding.dietName.setOnClickListener { onDietNameClick() }
	}

	private fun observeViewModel()
	{
		viewModel.name.observe(viewLifecycleOwner) {
			binding.dietName.setText(it)
		}
		// Progress display lives in the host, so this cast requires an AppActivity host.
		viewModel.inProgress.observe(viewLifecycleOwner) {
			val activity: AppActivity = (requireActivity() as AppActivity)
			if (it) activity.showProgress()
			else activity.hideProgress()
		}
		// Empty shows the placeholder and hides the diet name; non-empty reverses that and runs
		// the first search with the current filter.
		viewModel.isEmpty.observe(viewLifecycleOwner) {
			binding.emptyFolder.visibility = if (it) View.VISIBLE else View.GONE
			binding.emptyFolderTitle.visibility = if (it) View.VISIBLE else View.GONE
			binding.dietName.visibility = if (it) View.GONE else View.VISIBLE
			binding.dietNameIcon.visibility = if (it) View.GONE else View.VISIBLE

			if (!it)
				viewModel.findProducts(getFilter())
		}
	}

	/**
	 * Bound to the view with id fg_diet_list, so it is usable only while the fragment's view
	 * exists.
	 */
	private val binding: FragmentDietListBinding by viewBinding(R.id.fg_diet_list)
}
