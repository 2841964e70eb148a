/*
 * Shows a text field for one form question and keeps it in step with a binder: binder errors and
 * values flow into the view, and every edit flows back through onValueChanged.
 */
package com.valnezo.pnp.ui.forms.view

import android.content.Context
import android.view.View
import androidx.core.widget.doOnTextChanged
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.databinding.FormTextInputBinding
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.helpers.setTextIfDifferent

class TextInputQuestionView(
    context: Context,
    question: QuestionDto,
    binder: QuestionViewStateBinder<String>,
    private val actionScroll: ((View)->Unit)? = null
) : BaseQuestionView<FormTextInputBinding>(
    context, FormTextInputBinding::inflate,
    question.label, binder) {

    init {
        with(binder) {
            doOnError(this@TextInputQuestionView::setError)
            doOnValue(binding.textInput::setTextIfDifferent)

            binding.textInput.hint = question.placeholder
            // Each text change, including one from a value the binder pushes in, is reported back
            // as a plain String.
            binding.textInput.doOnTextChanged { text, _, _, _ ->
                onValueChanged(text!!.toString())
            }
        }
    }

    /**
     * Without an actionScroll argument this stays null.
     */
    override val scrollToFirstError: ((View) -> Unit)?
        get() = actionScroll
}
