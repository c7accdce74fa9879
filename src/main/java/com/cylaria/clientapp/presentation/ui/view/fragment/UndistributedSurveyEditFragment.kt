/*
 * Edits an undistributed survey's name and date, and passes attachments from a child attach
 * fragment to the injected presenter. In onViewCreated the fragment first injects itself and binds
 * as the presenter's view. It then wires the attach listener and the date click, and calls
 * presenter.resume and then presenter.onViewCreated with any argument and saved state. After that
 * the presenter drives the screen through showViewData, showChooseDataDialog, the progress calls
 * and close, and reads the user's edits with getViewPojo. isReadOnly is set in showViewData and
 * also read by the progress handlers, so ending a load does not re-enable the fields of a survey
 * that cannot be edited.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.attach.AttachContract
import com.cylaria.clientapp.attach.AttachmentsAdapter
import com.cylaria.clientapp.databinding.FragmentUndistributedSurveyEditBinding
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.UndistributedSurveyEditContract
import com.cylaria.clientapp.presentation.ui.base.BaseMvpActivity
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.ui.dialog.DatePickerViewData
import com.cylaria.clientapp.presentation.ui.dialog.OnDatePositiveButtonClickListener
import com.cylaria.utils.DateHelper
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class UndistributedSurveyEditFragment : BaseMvpFragment(), UndistributedSurveyEditContract.View {

    private val binding by viewBinding(FragmentUndistributedSurveyEditBinding::bind)

    /**
     * Null when the child in fragment_container is not an AttachView; then every attachment call
     * in this fragment does nothing.
     */
    private var attachView: AttachContract.AttachView? = null

    /**
     * Becomes true once showViewData receives a non-empty userEdit, and keeps the name and date
     * fields disabled across progress changes.
     */
    private var isReadOnly = false

    // The JVM getter is renamed so it does not collide with getPresenter() below
    @Inject @get:JvmName("getSurveyEditPresenter") lateinit var presenter: UndistributedSurveyEditContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_undistributed_survey_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come first, because presenter is a lateinit property that the next line
        // uses.
        CylaRiaApplication.instance.appComponent.inject(this)

        (presenter as BasePresenter<MvpView>).setView(this)

        attachView = childFragmentManager.findFragmentById(R.id.fragment_container) as? AttachContract.AttachView
        attachView?.setAttachListener(object : AttachContract.AttachListener {
            override fun onAttach(attachments: List<AttachmentsAdapter.ItemPojo>) {
                presenter.setAttachments(attachments)
            }

            override fun onDelete(attachments: List<AttachmentsAdapter.ItemPojo>) {}

            override fun onSaveClick(attachments: List<AttachmentsAdapter.ItemPojo>) {
                // The attachments are handed over before the save, so the presenter saves the same
                // list the user sees.
                presenter.setAttachments(attachments)
                presenter.onSaveClick()
            }
        })

        binding.surveyDate.setOnClickListener {
            onDateClick()
        }

        // Read only when the fragment has arguments; a missing key gives null, and so does a
        // missing saved state.
        val arguments = arguments?.let { requireArguments().getSerializable("ARG_ARGUMENTS") as BaseArgument? }
        val state = savedInstanceState?.getSerializable("ARG_STATE") as BaseState?

        presenter.resume(this, arguments, state)
        presenter.onViewCreated(arguments, state)
    }

    override fun showProgress() {
        super.showProgress()
        setDisableViewControls(true)
    }

    override fun hideProgress() {
        super.hideProgress()
        setDisableViewControls(false)
    }

    private fun setDisableViewControls(isDisabled: Boolean) {
        attachView?.setButtonsAvailability(!isDisabled)

        // A field is enabled only when no progress is shown and the survey is editable; for
        // example, hideProgress on a read-only survey still leaves both fields disabled.
        binding.surveyName.isEnabled = !isDisabled && !isReadOnly
        binding.surveyDate.isEnabled = !isDisabled && !isReadOnly
    }

    override fun getPresenter(): MvpPresenter<*> = presenter

    override fun showChooseDataDialog() {
        val viewData = DatePickerViewData().apply {
            title = R.string.input_date_survey
            // The picker always opens at the current date, not at the date already shown in the
            // field.
            date = Calendar.getInstance()
            listener = OnDatePositiveButtonClickListener { date ->
                presenter.onConfirmDateInput(date)
            }
        }
        (activity as BaseMvpActivity).showDatePicker(viewData)
    }

    override fun showViewData(viewData: UndistributedSurveyEditContract.ViewPojo) {
        binding.surveyName.setText(viewData.name)

        (!viewData.userEdit.isNullOrEmpty()).not()
            .also { isNotEdit ->
                isReadOnly = !isNotEdit
                // The chain above equals userEdit.isNullOrEmpty(): a null or empty userEdit makes
                // both fields editable, and any text makes the screen read-only.
                binding.surveyName.isEnabled = isNotEdit
                binding.surveyDate.isEnabled = isNotEdit
            }

        // A null date is shown as today.
        binding.surveyDate.text = DateHelper.getDateString(viewData.date ?: Date())

        attachView?.setData(viewData.attachments)
        // The save and add buttons follow the same rule as the text fields: they are shown only
        // when userEdit is null or empty.
        attachView?.setSaveButtonVisibility(viewData.userEdit.isNullOrEmpty())
        attachView?.setAddButtonVisibility(viewData.userEdit.isNullOrEmpty())
    }

    /**
     * Re-binds this fragment as the presenter's view.
     */
    override fun resumePresenter(state: BaseState?) {
        (presenter as BasePresenter<MvpView>).setView(this)
    }

    /**
     * Fills only the name and the date; attachments reach the presenter separately through
     * setAttachments. If DateHelper returns null for the shown text under the given pattern, the
     * current date is used instead.
     */
    override fun getViewPojo(): UndistributedSurveyEditContract.ViewPojo =
        UndistributedSurveyEditContract.ViewPojo().also {
            it.name = binding.surveyName.text.toString()
            it.date =
                DateHelper.getDate(binding.surveyDate.text.toString(), "dd.MM.yyyy г.") ?: Date()
        }

    /**
     * Closes the screen through the host activity's back handling.
     */
    override fun close() = requireActivity().onBackPressed()

    private fun onDateClick() {
        presenter.onChooseDateClick()
    }

    override fun getFragmentTag(): String = TAG

    companion object {

        fun newInstance() = UndistributedSurveyEditFragment()

        const val TAG = "UndistributedSurveyEditFragment"
    }
}
