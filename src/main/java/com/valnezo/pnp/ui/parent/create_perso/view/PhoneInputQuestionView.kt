/*
 * Phone number field for the form: every text change is sent to the binder, and values and errors
 * coming from the binder are written back into the input. When an area-code binder is given, its
 * value is shown as a "+code " prefix on the layout. While the field is unfocused, the same prefix
 * is also used as the hint.
 */
package com.valnezo.pnp.ui.parent.create_perso.view

import android.content.Context
import android.view.View
import androidx.core.widget.doOnTextChanged
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.databinding.FormPhoneInputBinding
import com.valnezo.pnp.ui.parent.create_perso.QuestionViewStateBinder
import com.valnezo.pnp.ui.setTextIfDifferent

class PhoneInputQuestionView(
    context: Context,
    question: QuestionDto,
    binder: QuestionViewStateBinder<String>,
    areaCodeBinder: QuestionViewStateBinder<String>?,
) : BaseQuestionView<FormPhoneInputBinding>(
    context,
    FormPhoneInputBinding::inflate,
    question.label,
    binder
) {
    init {
        binder.doOnError(this::setError)

        binding.textInput.apply {
            binder.doOnValue(this::setTextIfDifferent)
            hint = question.placeholder
            doOnTextChanged { text, _, _, _ ->
                binder.onValueChanged(text!!.toString())
            }
        }
        if (areaCodeBinder != null) {
            setupAreaCode(areaCodeBinder)
        }
    }

    /**
     * For a code of "33" this gives "+33 ", which is used both as the layout prefix and as the
     * hint.
     */
    private fun formatCode(s: String) = "+$s "

    private fun setupAreaCode(areaCodeBinder: QuestionViewStateBinder<String>) {
        areaCodeBinder.doOnValue { code ->
            if (code.isNotEmpty()) {
                val prefix = formatCode(code)
                binding.layout.prefixText = prefix
                // A focused field keeps its current hint, because the focus listener below clears
                // it while focused.
                if (!binding.textInput.isFocused) {
                    binding.textInput.hint = prefix
                }
            }
        }
        binding.textInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                val code = areaCodeBinder.value
                if (code.isNotEmpty()) {
                    // The code is read when focus changes rather than captured earlier, so a later
                    // update is still used. Gaining focus clears the hint, which leaves only the
                    // layout prefix.
                    binding.textInput.hint = if (!hasFocus) formatCode(code) else ""
                }
            }
    }
}
