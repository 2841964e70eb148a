package com.valnezo.pnp.ui.forms.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.databinding.FormPhoneInputBinding
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.helpers.setTextIfDifferent

@SuppressLint("ViewConstructor")
class PhoneInputQuestionView(
    context: Context,
    question: QuestionDto,
    binder: QuestionViewStateBinder<String>,
    showWarning: Boolean,
    areaCodeBinder: QuestionViewStateBinder<String>?,
    private val actionScroll: ((View) -> Unit)? = null,
) :
    BaseQuestionView<FormPhoneInputBinding>(
        context,
        FormPhoneInputBinding::inflate,
        question.label,
        binder,
    ) {

    init {
        binder.doOnError(::setError)
        // Values from the binder are written back into the field, and edits flow to the binder
        // through the watcher below, keeping both in sync.
        binder.doOnValue(binding.textInput::setTextIfDifferent)
        // The question placeholder is only the starting hint. The area code hint replaces it once
        // a non-empty code arrives or focus changes while there is one.
        binding.textInput.hint = question.placeholder
        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binder.onValueChanged(s!!.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.phoneNumberWarning.isVisible = showWarning
        if(areaCodeBinder != null) {
            setupAreaCode(areaCodeBinder)
        }
    }

    // Shows the area code as prefix, and as hint while the field is not focused
    private fun setupAreaCode(areaCodeBinder : QuestionViewStateBinder<String>) {
       areaCodeBinder.run {
            doOnValue { code ->
                if (code.isNotEmpty()) {
                    val codeFormatted = formatCode(code)
                    binding.layout.prefixText = codeFormatted
                    // While focused the hint stays empty. The focus listener clears it.
                    if( !binding.textInput.isFocused) {
                      binding.textInput.hint = codeFormatted
                    }
                }
            }
            // Reads the binder's current code on each focus change. An empty code leaves the hint
            // as it was.
            binding.textInput.setOnFocusChangeListener { _, hasFocus ->
                if (value.isNotEmpty()) {
                    binding.textInput.hint = if( ! hasFocus) formatCode(value) else ""
                }
            }
        }
    }

    /**
     * For example "44" becomes "+44 ". The trailing space separates the prefix from the typed
     * number.
     */
    private fun formatCode(code: String) = "+$code "

    override val scrollToFirstError: ((View) -> Unit)?
        get() = actionScroll
}
