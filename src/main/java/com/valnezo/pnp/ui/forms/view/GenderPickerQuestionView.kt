/*
 * Builds a two-option radio choice question for gender, boy first and girl second, each taking its
 * value, label and icon from the question and getting its own theme overlay.
 */
package com.valnezo.pnp.ui.forms.view

import android.content.Context
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.data.perso.form.OptionValue
import com.valnezo.pnp.data.perso.form.QTGender
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder

fun GenderPickerQuestionView(
    context: Context,
    label: Label?,
    question: QTGender,
    binder: QuestionViewStateBinder<OptionValue?>,
) = RadioChoiceQuestionView(
    context,
    listOf(
        RadioChoiceQuestionView.OptionAppearance(
            question.boyValue,
            question.boyLabel,
            question.boyIcon,
            R.style.ThemeOverlay_NorthPole_GenderPicker_Boy
        ),
        RadioChoiceQuestionView.OptionAppearance(
            question.girlValue,
            question.girlLabel,
            question.girlIcon,
            R.style.ThemeOverlay_NorthPole_GenderPicker_Girl
        )
    ),
    label,
    0,
    binder
)
