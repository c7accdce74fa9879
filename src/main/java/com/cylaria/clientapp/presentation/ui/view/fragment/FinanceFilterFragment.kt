/*
 * Shows a bottom sheet where the user picks a date range for finance data in one of three ways:
 * preset chips, dates typed into masked fields, or Material date pickers. Every input updates the
 * fragment's own dateRange and refreshes the summary text. The range reaches the presenter only
 * when Apply is tapped, and then the presenter reloads its data and the sheet closes. An error on
 * either date field disables Apply, and closing the sheet in any way re-enables the presenter's
 * filter button.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.model.DateRange
import com.cylaria.clientapp.data.model.DynamicRange
import com.cylaria.clientapp.data.model.PERIODS
import com.cylaria.clientapp.data.model.PresetDateRange
import com.cylaria.clientapp.data.model.StaticRange
import com.cylaria.clientapp.data.model.getFormattedDateRangeString
import com.cylaria.clientapp.databinding.FragmentFinanceFilterBinding
import com.cylaria.clientapp.presentation.presenter.contract.FinanceContract
import com.cylaria.clientapp.util.extensions.getDefaultLocale
import com.redmadrobot.inputmask.MaskedTextChangedListener

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class FinanceFilterFragment : BottomSheetDialogFragment() {

    /**
     * Injected in onCreate through financeComponent; it must be set before anything reads
     * dateRange from it.
     */
    @Inject
    lateinit var presenter: FinanceContract.Presenter

    private val binding by viewBinding(FragmentFinanceFilterBinding::bind)

    /**
     * One pattern parses typed dates, writes dates back into the fields and formats the summary,
     * so all three always agree.
     */
    private val formatter by lazy { DateTimeFormatter.ofPattern("dd.MM.yyyy") }

    /**
     * A working copy. onCreate replaces it with the presenter's range, the sheet's controls change
     * it, and only the Apply button copies it back.
     */
    var dateRange: DateRange = PERIODS.YEAR_AGO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, or reading the lateinit presenter would throw.
        CylaRiaApplication.getInstance().financeComponent.inject(this)
        dateRange = presenter.dateRange
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The viewBinding delegate binds to an existing view, so the layout has to be inflated
        // here.
        return inflater.inflate(R.layout.fragment_finance_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.applyButton.setOnClickListener {
            // The range is assigned before loadData so that the reload uses the new range.
            presenter.dateRange = dateRange
            presenter.loadData()
            dismiss()
        }

        setupDateRangeChips()
        prepareInputFields()
        showFormattedDateRange(dateRange)
    }

    /**
     * The cancel and dismiss paths both re-enable the filter button, including the dismiss after
     * Apply.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        presenter.enableFilterButton(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        presenter.enableFilterButton(true)
    }

    private fun setupDateRangeChips() {
        // An offset of -1 labels this chip with the year before the current one.
        binding.chipLastYear.text =
            LocalDate.now().formatNow("yyyy", -1)
        binding.chipYear.text = LocalDate.now().formatNow("yyyy")
        // Month name with its first letter capitalized
        binding.chipMonth.text =
            SimpleDateFormat("LLLL yyyy", getDefaultLocale()).format(Date())
                .replaceFirstChar { it.uppercase(Locale.ROOT) }

        binding.chipAll.setChipDateRange(PERIODS.ALL_PERIOD)
        binding.chipWeek.setChipDateRange(PERIODS.THIS_WEEK)
        binding.chipMonth.setChipDateRange(PERIODS.THIS_MONTH)
        binding.chipYear.setChipDateRange(PERIODS.THIS_YEAR)
        binding.chipToday.setChipDateRange(DynamicRange(PresetDateRange.TODAY))
        binding.chipWeekAgo.setChipDateRange(DynamicRange(PresetDateRange.WEEK_AGO))
        binding.chipMonthAgo.setChipDateRange(DynamicRange(PresetDateRange.MONTH_AGO))
        binding.chipSemesterAgo.setChipDateRange(DynamicRange(PresetDateRange.SEMESTER_AGO))
        binding.chipYearAgo.setChipDateRange(DynamicRange(PresetDateRange.YEAR_AGO))
        binding.chipLastYear.setChipDateRange(PERIODS.LAST_YEAR)
    }

    /**
     * setText on the fields fires the mask listeners, which overwrite dateRange through
     * StaticRange.copy. Assigning range last makes the chip's own range win over that.
     */
    private fun Chip.setChipDateRange(range: DateRange) {
        setOnClickListener {
            synchronizeFieldsAndSetStaticRange(range)
            showFormattedDateRange(range)
            dateRange = range
        }
    }

    /**
     * Only the year is shifted. Callers format with a year-only pattern, so any day adjustment
     * made by withYear doesn't show.
     */
    private fun LocalDate.formatNow(pattern: String, year: Int = 0): String {
        return withYear(this.year + year).format(DateTimeFormatter.ofPattern(pattern))
    }

    private fun prepareInputFields() {
        // This runs before the mask listeners below are attached, so filling the fields at startup
        // does not rewrite dateRange.
        synchronizeFieldsAndSetStaticRange(dateRange)

        binding.dateFromLayout.setEndIconOnClickListener {
            // The picker opens on the current start date, or on today when there is none.
            datePickerFrom(dateRange.dateFrom, getString(R.string.period_start)).apply {
                addOnPositiveButtonClickListener {
                    val date = it.localDateFromEpochMilli()
                    dateRange = StaticRange.copy(dateRange, dateFrom = date)
                    // Rewriting the field fires its mask listener, which parses the same date
                    // again and refreshes the summary.
                    synchronizeFieldsAndSetStaticRange(dateRange)
                }
            }.show(childFragmentManager, "FinanceFilterFragment")
        }
        // A full mask is parsed, and a calendar-invalid date stores a null start and shows an
        // error. Partial text shows a format error and leaves the range as it was. Empty text
        // clears the start bound.
        binding.dateFrom.setMaskListener { maskFilled, formattedValue ->
            setError(binding.dateFromLayout, "")
            if (maskFilled) {
                val date = formattedValue.parseDate()
                dateRange = StaticRange.copy(dateRange, dateFrom = date)
                if (date == null) {
                    setError(binding.dateFromLayout, getString(R.string.incorrect_date))
                }
            } else if (formattedValue.isNotBlank()) {
                setError(binding.dateFromLayout, getString(R.string.not_full_date_format))
            } else {
                dateRange = StaticRange.copy(dateRange, dateFrom = null)
            }
        }

        binding.dateToLayout.setEndIconOnClickListener {
            datePickerFrom(dateRange.dateTo, getString(R.string.period_end)).apply {
                addOnPositiveButtonClickListener {
                    val date = it.localDateFromEpochMilli()
                    dateRange = StaticRange.copy(dateRange, dateTo = date)
                    synchronizeFieldsAndSetStaticRange(dateRange)
                }
            }.show(childFragmentManager, "FinanceFilterFragment")
        }
        // Mirrors the start-date listener, for the end bound.
        binding.dateTo.setMaskListener { maskFilled, formattedValue ->
            setError(binding.dateToLayout, "")
            if (maskFilled) {
                val date = formattedValue.parseDate()
                dateRange = StaticRange.copy(dateRange, dateTo = date)
                if (date == null) {
                    setError(binding.dateToLayout, getString(R.string.incorrect_date))
                }
            } else if (formattedValue.isNotBlank()) {
                setError(binding.dateToLayout, getString(R.string.not_full_date_format))
            } else {
                dateRange = StaticRange.copy(dateRange, dateTo = null)
            }
        }
    }

    /**
     * The local date at midnight is read as UTC millis, which matches the picker's UTC convention
     * and the UTC read-back below.
     */
    private fun datePickerFrom(localDate: LocalDate?, title: String): MaterialDatePicker<Long> {
        return MaterialDatePicker.Builder
            .datePicker()
            .setTitleText(title)
            .setSelection(
                localDate?.atStartOfDay()?.toInstant(ZoneOffset.UTC)?.toEpochMilli()
                    ?: MaterialDatePicker.todayInUtcMilliseconds()
            )
            .build()
    }

    // The picker's selection is midnight UTC, so it is read back in UTC as well
    private fun Long.localDateFromEpochMilli(): LocalDate {
        return Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()
    }

    private fun setError(field: TextInputLayout, error: String) {
        field.error = error
        // Apply is enabled exactly when neither date field shows an error, so passing "" clears
        // this field's error.
        binding.applyButton.isEnabled =
            binding.dateFromLayout.error.isNullOrBlank() && binding.dateToLayout.error.isNullOrBlank()
    }

    /**
     * Returns null instead of throwing for text that fits the mask but is not a real date, such as
     * day 31 in February.
     */
    private fun String.parseDate(): LocalDate? {
        return try {
            LocalDate.parse(this, formatter)
        } catch (e: DateTimeParseException) {
            null
        }
    }

    /**
     * The listener is attached as a TextWatcher, so programmatic setText triggers it as well. Each
     * change runs the callback first and then redraws the summary from the updated dateRange.
     */
    private fun EditText.setMaskListener(onMaskFilled: (Boolean, String) -> Unit) {
        MaskedTextChangedListener(
            getString(R.string.edit_date_mask),
            this,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    onMaskFilled(maskFilled, formattedValue)
                    showFormattedDateRange(dateRange)
                }
            }
        ).apply {
            addTextChangedListener(this)
        }
    }

    /**
     * Builds the summary with the same formatter that the text fields use.
     */
    fun showFormattedDateRange(range: DateRange) {
        binding.dateRange.text = getFormattedDateRangeString(requireContext(), range, formatter)
    }

    /**
     * Writes only the two text fields, and a null bound becomes empty text. Any change to
     * dateRange happens indirectly, through the mask listeners reacting to setText.
     */
    fun synchronizeFieldsAndSetStaticRange(range: DateRange) {
        binding.dateFrom.setText(range.dateFrom?.let { formatter.format(it) } ?: "")
        binding.dateTo.setText(range.dateTo?.let { formatter.format(it) } ?: "")
    }

    companion object {
        const val TAG = "FinanceFilterFragment"

        @JvmStatic
        fun newInstance(): FinanceFilterFragment {
            return FinanceFilterFragment()
        }
    }
}
