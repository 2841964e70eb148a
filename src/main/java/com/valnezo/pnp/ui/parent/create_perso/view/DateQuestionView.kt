/*
 * Shows a date question as an input field that opens a bottom-sheet calendar when tapped and
 * writes the picked date back to a LocalDate binder. Binder values are shown in ISO form
 * (yyyy-MM-dd), and binder errors go to setError. If the question has a QVPastDate validation, the
 * latest selectable day is yesterday, and a stored date that is not strictly before that limit is
 * not preselected. datePicker fills the dialog with the calendar, converting between LocalDate's
 * 1-based months and Calendar's 0-based months in both directions.
 */
package com.valnezo.pnp.ui.parent.create_perso.view

import android.content.Context
import android.content.res.Configuration
import android.text.SpannableStringBuilder
import androidx.fragment.app.Fragment
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.data.perso.form.QuestionValidationType
import com.valnezo.pnp.databinding.FormDatePickerBinding
import com.valnezo.pnp.ui.FixedDialogBehavior
import com.valnezo.pnp.ui.parent.create_perso.QuestionViewStateBinder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

class DateQuestionView(
    context: Context,
    private val fragment: Fragment,
    private val question: QuestionDto,
    private val binder: QuestionViewStateBinder<LocalDate>,
) : BaseQuestionView<FormDatePickerBinding>(
    context,
    FormDatePickerBinding::inflate,
    question.label,
    binder = binder
) {

    init {
        binder.doOnError(this::setError)
        binder.doOnValue(this::showSelectedDate)

        binding.firstNameInput.setOnClickListener {
            showCalendar()
        }
        binding.firstNameInput.hint = question.placeholder
    }

    /**
     * A getter rather than a stored value, so the limit is recomputed from the current day each
     * time the calendar opens.
     */
    private val maxDate: LocalDate?
        get() {
            return if (question.validations.any { it.type == QuestionValidationType.QVPastDate }) {
                LocalDate.now().minusDays(1)
            } else {
                null
            }
        }

    private val selectedDate: LocalDate?
        get() = binder.value?.takeIf { date ->
            val maxDate = maxDate
            // The date must be strictly before the limit, so a stored date equal to yesterday is
            // dropped. This keeps the check in datePicker, which requires maxDate to be after
            // currentDate, from throwing.
            maxDate == null || date.isBefore(maxDate)
        }

    private fun showCalendar() {
        MaterialDialog(context, FixedDialogBehavior(BottomSheet(LayoutMode.MATCH_PARENT), fragment)).show {
            datePicker(this, maxDate, selectedDate) { date ->
                binder.onValueChanged(date)
            }
        }
    }

    private fun showSelectedDate(date: LocalDate?) {
        val str = if (date == null) {
            ""
        } else {
            DateTimeFormatter.ISO_LOCAL_DATE.format(date)
        }

        binding.firstNameInput.setText(SpannableStringBuilder(str))
    }
}

fun datePicker(
    dialog: MaterialDialog,
    maxDate: LocalDate?,
    currentDate: LocalDate?,
    callback: (LocalDate) -> Unit
): MaterialDialog {
    // Calendar months are 0-based, hence the + 1. For example, MONTH 0 becomes month 1 (January).
    val pickerCallback: (MaterialDialog, Calendar) -> Unit = { _, selection ->
        val date = LocalDate.of(
            selection.get(Calendar.YEAR),
            selection[Calendar.MONTH] + 1,
            selection[Calendar.DAY_OF_MONTH]
        )

        callback(date)
    }

    // Convert the bounds into calendars
    val mMaxDate = maxDate?.asCalendar()
    val mCurrentDate = currentDate?.asCalendar()

    // Inflate layout
    val layoutId = R.layout.md_datetime_picker_date
    dialog.customView(
        layoutId,
        noVerticalPadding = true,
        dialogWrapContent = dialog.windowContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    )
    if (mMaxDate != null && mCurrentDate != null) {
        // Throws IllegalStateException when the current date is not strictly before maxDate. Equal
        // dates also fail this check.
        check(mMaxDate.after(mCurrentDate)) { "Your `maxDate` must be bigger than `currentDate`." }
    }

    // Init date picker, date listener and set date
    val picker = dialog.findViewById<DatePicker>(R.id.datetimeDatePicker)
    if (mMaxDate != null) {
        picker.setMaxDate(mMaxDate)
    }
    // Preselects the current value when there is one. Otherwise the picker keeps its own default.
    if (mCurrentDate != null) picker.controller.setFullDate(mCurrentDate, true)
    // Enables the OK button whenever the picked date changes.
    picker.controller.addDateChangedListener { _, _ ->
        dialog.setActionButtonEnabled(WhichButton.POSITIVE, true)
    }

    // Configure buttons
    dialog.positiveButton(android.R.string.ok) {
        // If the picker has no date, the callback is not called.
        picker.getDate()?.let { selected -> pickerCallback(dialog, selected) }
    }
    dialog.negativeButton(android.R.string.cancel)
    return dialog
}

// Converts `LocalDate` into `Calendar`
private fun LocalDate.asCalendar(): Calendar {
    val calendar: Calendar = Calendar.getInstance()
    // Starting from the epoch instead of now gives every converted calendar the same time of day.
    // That way the after() comparison in datePicker depends only on the date fields set below.
    calendar.timeInMillis = 0
    // Converts back to Calendar's 0-based months, for example month 12 becomes 11.
    calendar[Calendar.MONTH] = monthValue - 1
    calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
    calendar[Calendar.YEAR] = year
    return calendar
}
