/*
 * Shows a consent dialog that the user must act on. Its sentence names the terms of use, terms of
 * sale and privacy policy, and each title opens its own web page. Closing the dialog dismisses it
 * and logs the user out. Turning on the switch enables Continue, which dismisses the dialog and
 * sends the same consent sentence to UpdateProfile.
 */
package com.valnezo.pnp.ui.parent.perso

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.auth.Logout
import com.valnezo.pnp.data.profile.UpdateProfile
import com.valnezo.pnp.databinding.DialogTermsOfUseBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.openWebPage
import com.valnezo.pnp.ui.setLink
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin

class TermsOfUseDialog : DialogFragment() {

    private val binding by binding(DialogTermsOfUseBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_terms_of_use, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Declining is treated as leaving: the dialog closes and Logout, fetched from Koin, runs
        // in a coroutine started from the view lifecycle. The dismissal destroys that view, so the
        // call itself runs non-cancellable to reach its end.
        binding.icCloseTerms.setOnClickListener {
            dismiss()
            viewLifecycleOwner.lifecycleScope.launch {
                val logout = getKoin().get<Logout>()
                withContext(NonCancellable) {
                    logout()
                }
            }
        }

        // Continue follows the switch, so it can only be pressed while the switch is on, and
        // turning the switch back off disables it again.
        binding.termsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.continueTerms.isEnabled = isChecked
        }

        // Links open through the Activity context's openWebPage, while the strings are read from
        // the view's context.
        binding.termsPhrase.text = consentLabelText(binding.root.context, requireContext()::openWebPage)

        binding.continueTerms.setOnClickListener {

            // The text stored with the profile is rebuilt from the same format string and titles
            // the user was shown, so the recorded consent matches the visible wording. The
            // dismissal below destroys the view, so the update runs non-cancellable to be saved.
            viewLifecycleOwner.lifecycleScope.launch {
                val termsOfUse = getString(R.string.generic_terms_of_use_tle)
                val termsOfSale = getString(R.string.generic_terms_of_sale_tle)
                val privacy = getString(R.string.generic_privacy_tle)
                val profile = getKoin().get<UpdateProfile>()
                withContext(NonCancellable) {
                    profile(getString(R.string.form_validation_lbl, termsOfUse, termsOfSale, privacy))
                }
            }
            dismiss()
        }
    }

    /**
     * Fills the consent format string with the three localized titles, then gives each title, its
     * URL and the openWebPage callback to setLink. Each title is the same string that was inserted
     * into the sentence, so both must come from the same resource for the link to match.
     */
    private fun consentLabelText(
        context: Context,
        openWebPage: (String) -> Unit
    ): SpannableStringBuilder {
        val termsOfUse = context.getString(R.string.generic_terms_of_use_tle)
        val termsOfSale = context.getString(R.string.generic_terms_of_sale_tle)
        val privacy = context.getString(R.string.generic_privacy_tle)
        val builder = SpannableStringBuilder(
            context.getString(
                R.string.form_validation_lbl,
                termsOfUse,
                termsOfSale,
                privacy
            )
        )
        val termsOfUseUrl = context.getString(R.string.term_of_service_url)
        builder.setLink(termsOfUse, termsOfUseUrl, openWebPage)
        val termsOfSaleUrl = context.getString(R.string.term_of_sale_url)
        builder.setLink(termsOfSale, termsOfSaleUrl, openWebPage)
        val privacyUrl = context.getString(R.string.privacy_url)
        builder.setLink(privacy, privacyUrl, openWebPage)
        return builder
    }


    companion object {

        fun navigate(source: Fragment) {
            source.findNavController().navigateSafe(R.id.trialOverDialog)
        }
    }
}
