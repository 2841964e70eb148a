/*
 * Adapts a radio-choice question to RadioChoiceQuestionView, mapping each option's value, label
 * and icon into an OptionAppearance in the original order and passing the question label, binder
 * and scroll callback through.
 */
package com.valnezo.pnp.ui.forms

import android.content.Context
import android.view.View
import com.valnezo.pnp.data.perso.form.OptionValue
import com.valnezo.pnp.data.perso.form.QTRadioChoice
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.ui.forms.view.RadioChoiceQuestionView

internal fun RadioChoice(
    context: Context,
    dto: QuestionDto,
    choice: QTRadioChoice,
    binder: QuestionViewStateBinder<OptionValue?>,
    function: (View) -> Unit
) = RadioChoiceQuestionView(
    context,
    choice.options.map { option ->
        RadioChoiceQuestionView.OptionAppearance(
            option.value,
            option.label,
            option.icon
        )
    },
    dto.label,
    1,
    binder,
    function
)
