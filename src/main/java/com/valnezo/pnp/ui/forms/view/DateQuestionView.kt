/*
 * A form question view that lets the user pick a date from a bottom-sheet date picker and shows
 * the chosen date as ISO text. The binder drives it both ways: a picked date goes to the binder,
 * and values and errors the binder reports are applied to the field. When the question carries a
 * past-date validation, the picker is capped at yesterday.
 */
package com.valnezo.pnp.ui.forms.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.datetime.datePicker
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.data.perso.form.QuestionValidationType
import com.valnezo.pnp.databinding.FormDatePickerBinding
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.helpers.FixedDialogBehavior
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

@SuppressLint("ViewConstructor")
class DateQuestionView(
    context: Context,
    private val fragment: Fragment,
    private val question: QuestionDto,
    private val binder: QuestionViewStateBinder<LocalDate>,
    private val actionScroll: ((View) -> Unit)? = null
) : BaseQuestionView<FormDatePickerBinding>(
    context,
    FormDatePickerBinding::inflate,
    question.label,
    binder
) {

    /**
     * The binder callbacks are registered before the click listener, so values and errors the
     * binder reports are applied to the field from construction onward.
     */
    init {
        binder.doOnError(::setError)
        binder.doOnValue(::showSelectedDate)

        binding.firstNameInput.setOnClickListener { showCalendar() }
        binding.firstNameInput.hint = question.placeholder
    }

    private fun showCalendar() {
        val dialogBehavior = FixedDialogBehavior(BottomSheet(), fragment)
        MaterialDialog(context, dialogBehavior).datePicker(
            maxDate = getMaxDate(),
            currentDate = getSelectedDate()
        ) { date ->
            binder.onValueChanged(date)
        }.show()
    }

    private fun getMaxDate(): LocalDate? {
        // With a past-date validation the cap is yesterday, relative to the device clock at the
        // moment the picker opens, so the cap moves with the day; without that validation there is
        // no cap.
        return if (question.validations.any { it.type == QuestionValidationType.QVPastDate })
            LocalDate.now().minusDays(1) else null
    }

    // The current value is only preselected when it lies before the max date (if any).
    private fun getSelectedDate(): LocalDate? {
        // With no cap, null != false is true, so any stored value is kept; with a cap of yesterday
        // and a stored date of today, isAfter is false and the picker opens with no preselected
        // date.
        return binder.value?.takeIf { date -> getMaxDate()?.isAfter(date) != false }
    }

    @VisibleForTesting
    fun showSelectedDate(date: LocalDate?) {
        // A null date becomes an empty string, which clears the field; a non-null date is written
        // as year-month-day.
        val text = date?.let { DateTimeFormatter.ISO_LOCAL_DATE.format(it) }.orEmpty()
        binding.firstNameInput.text = SpannableStringBuilder(text)
    }

    override val scrollToFirstError get() = actionScroll
}

/**
 * Converts between LocalDate and the picker's Calendar-based API; Calendar months start at 0, so
 * March goes in as 2 and a picked month of 2 comes back as 3.
 */
private fun MaterialDialog.datePicker(
    maxDate: LocalDate?,
    currentDate: LocalDate?,
    dateCallback: (LocalDate) -> Unit
): MaterialDialog = datePicker(
    maxDate = maxDate?.asCalendar(),
    currentDate = currentDate?.asCalendar(),
) { _, date -> dateCallback(LocalDate.of(date.year, date.month + 1, date.dayOfMonth)) }

/**
 * Starting from time zero rather than the current instant keeps the current time of day out of the
 * calendar; only the month, day and year below are then set from the LocalDate.
 */
private fun LocalDate.asCalendar(): Calendar = Calendar.getInstance().apply {
    timeInMillis = 0
    month = this@asCalendar.monthValue - 1
    dayOfMonth = this@asCalendar.dayOfMonth
    year = this@asCalendar.year
}
