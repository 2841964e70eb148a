/*
 * Binds a free-text question to its binder in both directions: binder values and errors update the
 * field, and each edit sends the whole text back through onValueChanged.
 */
package com.valnezo.pnp.ui.parent.create_perso.view

import android.content.Context
import androidx.core.widget.doOnTextChanged
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.databinding.FormTextInputBinding
import com.valnezo.pnp.ui.parent.create_perso.QuestionViewStateBinder
import com.valnezo.pnp.ui.setTextIfDifferent

internal class TextInputQuestionView(
    context: Context,
    question: QuestionDto,
    binder: QuestionViewStateBinder<String>
) : BaseQuestionView<FormTextInputBinding>(context, FormTextInputBinding::inflate, question.label, binder) {

    init {
        binder.doOnError(::setError)
        binder.doOnValue(binding.textInput::setTextIfDifferent)
        binding.textInput.hint = question.placeholder
        // Android text watchers also fire on text set in code, so values applied from the binder
        // can come back into it.
        binding.textInput.doOnTextChanged { text, _, _, _ ->
            binder.onValueChanged(text!!.toString())
        }
    }
}
