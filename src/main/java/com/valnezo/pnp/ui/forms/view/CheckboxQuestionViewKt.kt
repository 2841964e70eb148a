/*
 * Builds the contents of a checkbox question: a MaterialCheckBox kept in step with its binder both
 * ways, and a birthday panel. The panel's text changes with the checkbox value and it can show a
 * link that asks before leaving for the recipients screen.
 */
package com.valnezo.pnp.ui.forms.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.checkbox.MaterialCheckBox
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.ChoiceSection
import com.valnezo.pnp.databinding.ViewFormBirthdayInfoBinding
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.helpers.clickableSpan
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.showModal
import com.valnezo.pnp.ui.setImageUrl

/**
 * Joins the first stop text, a space, the recipients label as a clickable span, a space and the
 * second stop text, then returns an immutable copy.
 */
private fun consentLabelText(context: Context, onClick: () -> Unit): SpannedString {
    val builder = SpannableStringBuilder()
    builder.append(context.getString(R.string.birthday_stop_lbl))
    builder.append(" ")
    val span = clickableSpan(onClick)

    val start = builder.length
    builder.append(context.getString(R.string.account_my_recipients_lbl))
    // The span covers exactly the recipients label; INCLUSIVE_EXCLUSIVE means text inserted at its
    // start would join the link and text at its end would not.
    builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.append(" ")
    builder.append(context.getString(R.string.birthday_stop2_lbl))
    return SpannedString(builder)
}

fun createCheckbox(context: Context, option: ChoiceSection.Option, binder: QuestionViewStateBinder<Boolean>): MaterialCheckBox {
    val checkbox = MaterialCheckBox(context)

    checkbox.text = option.label

    // User taps push the new state into the binder.
    checkbox.setOnCheckedChangeListener { _, isChecked ->
        binder.onValueChanged(isChecked)
    }

    // Setting isChecked to a different state fires the listener above, so a value from the binder
    // is passed back to onValueChanged.
    binder.doOnValue { value ->
        checkbox.isChecked = value
    }

    return checkbox
}

fun addBirthdayInformation(layout: ViewGroup, context: Context, fragment: Fragment, binder: QuestionViewStateBinder<Boolean>, showRecipientsLink: Boolean, assetUrls: AssetUrls) {
    // attachToParent is true, so the panel is added to the layout right away.
    val binding = ViewFormBirthdayInfoBinding.inflate(
        LayoutInflater.from(context),
        layout,
        true
    )

    // Runs for every value, switching the main text and reloading the icon URL.
    binder.doOnValue { doNotKnowBirthday ->
        binding.primaryText.setText(if(doNotKnowBirthday) R.string.form_no_birthday_spc else R.string.checkbox_birthday_txt)
        binding.icon.setImageUrl(assetUrls.get("form_birthday_cake_logo"))
    }

    // Without LinkMovementMethod the clickable span would not react to taps.
    binding.secondaryText.movementMethod = LinkMovementMethod.getInstance()
    binding.secondaryText.visibility = View.GONE

    if (showRecipientsLink) {
        binding.secondaryText.text = consentLabelText(context) {
            askForExit(fragment)
        }
        binding.secondaryText.visibility = View.VISIBLE
    }
}

/**
 * Navigation to recipients happens only from the positive button.
 */
private fun askForExit(fragment: Fragment) {
    fragment.showModal {
        title(R.string.form_quit_alert_btn)
        message(R.string.form_quit_lbl)

        positiveButton {
            fragment.findNavController().navigateSafe(R.id.action_form_to_recipients)
        }

        negativeButton()
    }
}
