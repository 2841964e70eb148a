/*
 * Shows a free-text question in a text input with the question's placeholder as hint and, when a
 * nonzero character limit is set, a running count in the helper text. Every text change refreshes
 * the count and marks an error with red helper text once the length passes the limit, clearing it
 * otherwise. It then passes the full text to the binder, so over-limit text still reaches it.
 * Binder values are written back into the field.
 */
package com.valnezo.pnp.ui.forms.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.valnezo.pnp.R
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.databinding.FormTextAreaInputBinding
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.helpers.colorFromAttribute
import com.valnezo.pnp.ui.helpers.setTextIfDifferent

@SuppressLint("ViewConstructor")
class TextAreaQuestionView(
    context: Context,
    question: QuestionDto,
    binder: QuestionViewStateBinder<String>,
    private val actionScroll: ((View) -> Unit)? = null,
) : BaseQuestionView<FormTextAreaInputBinding>(
    context = context,
    createBinding = FormTextAreaInputBinding::inflate,
    label = question.label,
    binder
) {
    /**
     * Zero means no limit: the counter stays blank and the length check is skipped.
     */
    private var characterLimit: Int = question.maxCharacters;

    init {
        binder.doOnError(::setError)

        binder.doOnValue {
            // Setting text on the field fires the TextWatcher below, which in turn calls
            // binder.onValueChanged with that text.
            binding.textInput.setTextIfDifferent(it)
        }
        binding.textInputLayout.hint = question.placeholder
        // The starting helper reads, for a limit of 200, "0 / 200", while the watcher later writes
        // " (5/200)" after five characters, so the format changes on the first edit.
        binding.textInputLayout.helperText =
            if (characterLimit != 0) "0 / ${question.maxCharacters}" else ""

        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val characterInput =
                    if(characterLimit != 0)" (${text?.length}/${characterLimit})" else ""
                binding.textInputLayout.helperText = characterInput

                text?.let {
                    // The check is strictly greater: with a limit of 200, 200 characters pass and
                    // 201 raise the error.
                    if (characterLimit != 0 && text.length > characterLimit) {
                        setError(ErrorMessage.HasError(question.maxCharacterString, true))
                        binding.textInputLayout.setHelperTextColor(
                            ColorStateList.valueOf(
                                context.resources.getColor(
                                    R.color.design_default_color_error,
                                    null
                                )
                            )
                        )
                    } else {
                        // An in-limit change resets the error and returns the helper to the
                        // theme's weak text color, undoing any earlier over-limit marking.
                        setError(ErrorMessage.NoError)
                        binding.textInputLayout.setHelperTextColor(
                            ColorStateList.valueOf(
                                context.colorFromAttribute(
                                    R.attr.text_weak
                                )
                            )
                        )
                    }

                    val value = it.toString()
                    binder.onValueChanged(value)
                }
            }
        })
    }

    override val scrollToFirstError: ((View) -> Unit)?
        get() = actionScroll
}
