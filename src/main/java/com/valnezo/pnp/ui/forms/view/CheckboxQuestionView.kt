/*
 * Shows one checkbox question with no label: the content callback adds a checkbox bound to the
 * binder, and for the input named doNotKnowBirthday it also adds the birthday information panel
 * below it. Binder errors go to setError, and scrolling to the error is left to actionScroll.
 */
package com.valnezo.pnp.ui.forms.view

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.QTCheckboxChoice
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder

class CheckboxQuestionView(
    context: Context,
    dto: QTCheckboxChoice,
    binder: QuestionViewStateBinder<Boolean>,
    inputName: InputName,
    fragment: Fragment,
    showRecipientsLink: Boolean,
    assetUrls: AssetUrls,
    private val actionScroll: ((View) -> Unit)? = null,
) : BaseQuestionView<Any>(
    context,
    { layout ->
        layout.addView(createCheckbox(context, dto.option, binder))
        if(inputName.value == "doNotKnowBirthday") addBirthdayInformation(layout, context, fragment, binder, showRecipientsLink, assetUrls)
    },
    null,
    binder
) {
    override val scrollToFirstError: ((View) -> Unit)?
        get() = actionScroll

    init {
        // Registered in init, which runs after the base constructors have created the error view.
        binder.doOnError(::setError)
    }
}
