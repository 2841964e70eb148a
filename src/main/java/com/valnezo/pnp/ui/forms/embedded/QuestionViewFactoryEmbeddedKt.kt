/*
 * Maps a radio-choice question to a RadioChoiceQuestionView by turning each option's value, label
 * and icon into an OptionAppearance, then passes along the given label and binder.
 */
package com.valnezo.pnp.ui.forms.embedded

import android.content.Context
import com.valnezo.pnp.data.perso.form.OptionValue
import com.valnezo.pnp.data.perso.form.QTRadioChoice
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.forms.view.RadioChoiceQuestionView

internal fun RadioChoice(
    context: Context,
    dto: QuestionDto,
    choice: QTRadioChoice,
    viewStateBinder: QuestionViewStateBinder<OptionValue?>,
): RadioChoiceQuestionView = RadioChoiceQuestionView(
    context = context,
    options = choice.options.map {
        // One appearance is made for each option in list order, so the order of choice.options is
        // the display order.
        RadioChoiceQuestionView.OptionAppearance(
            value = it.value,
            text = it.label,
            icon = it.icon,
        )
    },
    label = dto.label,
    layoutOrientation = 1,
    binder = viewStateBinder,
)
