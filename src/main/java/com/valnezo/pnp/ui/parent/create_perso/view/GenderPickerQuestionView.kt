/*
 * Builds a two-option radio question for choosing a gender. It feeds the boy and girl values,
 * labels and icons of a QTGender into RadioChoiceQuestionView, giving each choice its own theme
 * overlay so the two are styled apart. The picked OptionValue goes back through the supplied
 * binder.
 */
package com.valnezo.pnp.ui.parent.create_perso.view

import android.content.Context
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.data.perso.form.OptionValue
import com.valnezo.pnp.data.perso.form.QTGender
import com.valnezo.pnp.ui.parent.create_perso.QuestionViewStateBinder

/**
 * The capitalised name lets this be called like the class-based question views, and the
 * suppression silences the function naming warning.
 */
@Suppress("FunctionName")
fun GenderPickerQuestionView(
    context: Context,
    label: Label?,
    question: QTGender,
    binder: QuestionViewStateBinder<OptionValue>,
): RadioChoiceQuestionView {
    return RadioChoiceQuestionView(
        context,
        listOf(
            RadioChoiceQuestionView.OptionAppearance(
                value = question.boyValue,
                text = question.boyLabel,
                icon = question.boyIcon,
                theme = R.style.ThemeOverlay_NorthPole_GenderPicker_Boy
            ),
            RadioChoiceQuestionView.OptionAppearance(
                value = question.girlValue,
                text = question.girlLabel,
                icon = question.girlIcon,
                theme = R.style.ThemeOverlay_NorthPole_GenderPicker_Girl
            ),
        ),
        label,
        0,
        binder
    )
}
