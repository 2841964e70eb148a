/*
 * Builds the form view for a single yes/no checkbox question, with an optional birthday notice.
 * CheckboxQuestionView adds a checkbox that stays in step with a Boolean binder in both
 * directions, and routes binder errors to setError. Only for the "doNotKnowBirthday" input does it
 * also inflate an info block whose main text changes with the binder value. When
 * showRecipientsLink is set, that block's second line holds a tappable span that opens a
 * confirmation modal before navigating from the form to the recipients screen.
 */
package com.valnezo.pnp.ui.parent.create_perso.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.checkbox.MaterialCheckBox
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.ChoiceSection
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.QTCheckboxChoice
import com.valnezo.pnp.databinding.ViewFormBirthdayInfoBinding
import com.valnezo.pnp.ui.clickableSpan
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.parent.create_perso.QuestionViewStateBinder
import com.valnezo.pnp.ui.parent.store.FontAwesomeIcon
import com.valnezo.pnp.ui.showModal

fun addBirthdayInformation(
    group: ViewGroup,
    context: Context,
    fragment: Fragment,
    binder: QuestionViewStateBinder<Boolean>,
    showRecipientsLink: Boolean,
) {
    val binding = ViewFormBirthdayInfoBinding.inflate(LayoutInflater.from(context), group, true)

    FontAwesomeIcon.setText(binding.icon, FontAwesomeIcon("birthday-cake"))

    // Runs for each value the binder reports, so the text follows the checkbox: true shows the
    // no-birthday string, false the default checkbox text.
    binder.doOnValue { on ->
        binding.primaryText.setText(if (on) R.string.form_no_birthday_spc else R.string.checkbox_birthday_txt)
    }

    binding.secondaryText.apply {
        // Without LinkMovementMethod, the clickable span set below would not react to taps.
        movementMethod = LinkMovementMethod.getInstance()
        visibility = if (showRecipientsLink) View.VISIBLE else View.GONE

        if (showRecipientsLink) {
            text = consentLabelText(context) {
                askForExit(fragment)
            }
        }
    }
}

fun createCheckbox(
    context: Context,
    option: ChoiceSection.Option,
    binder: QuestionViewStateBinder<Boolean>,
) = MaterialCheckBox(context, null).apply {
    text = option.label
    // User toggles are reported to the binder here.
    setOnCheckedChangeListener { _, isChecked ->
        binder.onValueChanged(isChecked)
    }
    // Binder values drive the box. If a value differs from the current state, setting isChecked
    // fires the listener above, which reports that same value back to the binder.
    binder.doOnValue {
        this.isChecked = it
    }
}

private fun askForExit(fragment: Fragment) {
    fragment.showModal {
        title(R.string.form_quit_alert_btn)
        message(R.string.form_quit_lbl)

        positiveButton {
            positiveListeners.clear()
            fragment.findNavController().navigateSafe(R.id.action_form_to_recipients)
        }
        negativeButton()
    }
}


private fun consentLabelText(context: Context, consentClicked: () -> Unit): SpannedString {
    return SpannedString(SpannableStringBuilder().apply {
        append(context.getString(R.string.birthday_stop_lbl))
        append(" ")
        // The span is created before the label is appended. Recording start as the current length
        // makes it cover exactly the recipients label.
        val span = clickableSpan(consentClicked)
        val start = length
        append(context.getString(R.string.account_my_recipients_lbl))
        // INCLUSIVE_EXCLUSIVE keeps text appended after the end, such as the following space,
        // outside the clickable range.
        setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        append(" ")
        append(context.getString(R.string.birthday_stop2_lbl))
    })
}

class CheckboxQuestionView(
    context: Context,
    dto: QTCheckboxChoice,
    binder: QuestionViewStateBinder<Boolean>,
    inputName: InputName,
    fragment: Fragment,
    showRecipientsLink: Boolean,
) : BaseQuestionView<LinearLayout>(
    context,
    {
        addView(createCheckbox(context, dto.option, binder))

        /**
         * Other checkbox inputs show only the box, with no birthday block.
         */
        if (inputName.value == "doNotKnowBirthday") {
            addBirthdayInformation(this, context, fragment, binder, showRecipientsLink)
        }

    },
    binder = binder,
) {

    init {
        binder.doOnError(this::setError)
    }
}
