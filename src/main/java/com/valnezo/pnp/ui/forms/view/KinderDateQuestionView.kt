/*
 * Shows a date-choice question as a Compose picker inside a view-binding layout, offering the
 * dates kinderCallDates derives from the from and to bounds. selectedDate keeps the binder and the
 * picker in step: values pushed by the binder overwrite it, and a pick is reported to the binder
 * and then stored so the picker redraws. Binder errors go to setError.
 */
package com.valnezo.pnp.ui.forms.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.databinding.FormKinderDatePickerBinding
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.forms.view.compose.KinderDateSelectView
import com.valnezo.pnp.ui.forms.view.compose.kinderCallDates
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

@SuppressLint("ViewConstructor")
class KinderDateQuestionView(
    context: Context,
    private val fragment: Fragment,
    private val question: QuestionDto,
    private val binder: QuestionViewStateBinder<LocalDateTime>,
    private val from: LocalDateTime,
    private val to: LocalDateTime,
    private val actionScroll: ((View) -> Unit)? = null,

    ) : BaseQuestionView<FormKinderDatePickerBinding>(
    context = context,
    createBinding = FormKinderDatePickerBinding::inflate,
    title = question.label,
    binder
) {
    /**
     * Compose state read inside setContent, so each write recomposes KinderDateSelectView; null
     * means nothing is selected yet.
     */
    val selectedDate: MutableState<LocalDateTime?> = mutableStateOf(null)

    val dateList: List<LocalDate>

    init {
        binder.doOnError(::setError)

       // Only the date part of each bound is passed, so the times in from and to play no part in
       // the offered list.
       dateList = kinderCallDates(
            from.toLocalDate(),
            to.toLocalDate()
        )

        binder.doOnValue {
            selectedDate.value = it
        }

        binding.composeView.setContent {
            KinderDateSelectView(selectedDate = selectedDate.value, dateList = dateList) {
                binder.onValueChanged(it)
                selectedDate.value = it
            }
        }
    }

    private fun LocalDate.toUtc(): LocalDate {
        return atStartOfDay(ZoneOffset.UTC).toLocalDate()
    }

    /**
     * Returns the scroll callback given at construction, which is null by default.
     */
    override val scrollToFirstError: ((View) -> Unit)?
        get() = actionScroll
}
