/*
 * Shows a phone-number question as a Compose input inside a view-binding layout, prefixed by a
 * dial code that defaults to Italy's from KinderCallCountry. phoneNumber mirrors the value both
 * ways: binder values replace it, and each edit in KinderPhoneView is sent to the binder and
 * stored so the input redraws. Binder errors go to setError.
 */
package com.valnezo.pnp.ui.forms.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.valnezo.pnp.data.configuration.KinderCallCountry
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.databinding.FormKinderPhoneInputBinding
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.forms.view.compose.KinderPhoneView

@SuppressLint("ViewConstructor")
class KinderPhoneQuestionView(
    context: Context,
    question: QuestionDto,
    binder: QuestionViewStateBinder<String>,
    dialPrefix: String = KinderCallCountry.ITALY.dialPrefix,
    private val actionScroll: ((View) -> Unit)? = null,
) : BaseQuestionView<FormKinderPhoneInputBinding>(
    context,
    FormKinderPhoneInputBinding::inflate,
    question.label,
    binder
) {
    val phoneNumber: MutableState<String?> = mutableStateOf(null)

    init {
        binder.doOnError(::setError)
        binder.doOnValue {
            phoneNumber.value = it
        }

        binding.composeView.setContent {

            // Before any value arrives the state is null, which is shown as an empty string.
            KinderPhoneView(phoneNumber.value.orEmpty(), dialPrefix = dialPrefix) {
                binder.onValueChanged(it)
                phoneNumber.value = it
            }
        }
    }

    override val scrollToFirstError: ((View) -> Unit)?
        get() = actionScroll
}
