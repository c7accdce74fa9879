/*
 * Collects a date typed into a masked text field and returns it to the target fragment. bindView
 * must run before setMask, because setMask attaches the mask listener to etSetDate. The listener
 * keeps currentDate filled only while the mask is complete. On OK the text is parsed, and the Date
 * goes under EXTRA_PICK_DATE with RESULT_OK to the target fragment's onActivityResult before the
 * dialog closes. A blank or unparsable entry shows a toast and leaves the dialog open.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.cylaria.clientapp.R
import com.cylaria.clientapp.presentation.ui.base.BaseActivity
import com.cylaria.clientapp.presentation.ui.base.BaseMvpActivity
import com.cylaria.clientapp.util.extensions.getDefaultLocale
import com.redmadrobot.inputmask.MaskedTextChangedListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class SetDateFragment : DialogFragment() {

    private lateinit var etSetDate: EditText

    /**
     * Holds the extracted value of a fully filled mask, and is empty while the entry is
     * incomplete.
     */
    private var currentDate: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        // Inflated without a parent, because the AlertDialog takes the view through setView.
        val customView = inflater.inflate(R.layout.fragment_set_date, null)
        bindView(customView)
        setMask()
        builder.setView(customView)
        return builder.create()
    }

    private fun setMask() {
        val mask = getString(R.string.edit_date_mask)
        val listener: MaskedTextChangedListener.ValueListener =
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    // Hiding the keyboard once the mask is complete assumes the host activity is a
                    // BaseActivity.
                    if (maskFilled) (activity as BaseActivity).hideKeyboard(etSetDate)
                    currentDate = if (maskFilled) extractedValue else ""
                }
            }
        val matcher = MaskedTextChangedListener(mask, etSetDate, listener)
        etSetDate.addTextChangedListener(matcher)
    }

    private fun onClickCancel() {
        dismiss()
    }

    private fun onClickOk() {
        // Empty means the mask is not yet filled, so partial input is rejected here before any
        // parsing.
        if (currentDate.isEmpty()) {
            (activity as BaseMvpActivity).showToastMessage(getString(R.string.wrong_date_toast))
        } else {
            try {
                val date = convertToDate(currentDate)
                val intent = Intent()
                intent.putExtra(EXTRA_PICK_DATE, date)
                // Without a target fragment the date is not delivered, but the dialog still
                // closes.
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                dismiss()
            } catch (e: ParseException) {
                (activity as BaseMvpActivity).showToastMessage(getString(R.string.wrong_date_toast))
            }
        }
    }

    private fun convertToDate(dateString: String): Date {
        // Expects eight digits, day then month then year, e.g. "05032021" gives 5 March 2021.
        // Leniency is turned off, so a day that does not exist, such as "31022021", throws
        // ParseException.
        return SimpleDateFormat("ddMMyyyy", getDefaultLocale()).apply { isLenient = false }.parse(dateString)
    }

    private fun bindView(bindSource: View) {
        etSetDate = bindSource.findViewById(R.id.et_set_date)

        bindSource.findViewById<View>(R.id.btn_set_date_cancel).setOnClickListener {
            onClickCancel()
        }

        bindSource.findViewById<View>(R.id.btn_set_date_ok).setOnClickListener {
            onClickOk()
        }
    }

    companion object {
        /**
         * Intent extra key that holds the picked Date.
         */
        var EXTRA_PICK_DATE = "EXTRA_PICK_DATE"
    }
}
