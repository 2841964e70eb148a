/*
 * Reacts to each emitted country code by loading the user's tags, then shows or hides the Kinder
 * consent widgets on the fragment's binding. When the tags load, the visibility of the marketing
 * checkbox, the single terms form and the CTA follows from showConsent, canShowMarketingCheckBox
 * and fragment.showBundle. In bundle mode, a consent checkbox row is inflated into content and
 * wired to createPersoViewModel. A failed tag lookup leaves every view untouched.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.databinding.ViewConsentsCheckboxBinding
import com.valnezo.pnp.persistence.SelectCountryCode
import com.valnezo.pnp.ui.helpers.consentLabelText
import com.valnezo.pnp.ui.helpers.kinderBundleConsentLabelText
import com.valnezo.pnp.ui.helpers.kinderMarketingItalyLabelText
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.getKoin

class CreateBlockViewsCollector(
    val fragment: KinderLandingPageFragment,
    val canShowMarketingCheckBox: Boolean,
    val showConsent: Boolean,
) : FlowCollector<SelectCountryCode?> {
    override suspend fun emit(value: SelectCountryCode?) {
        val getUserTags = fragment.getKoin().get<GetUserTags>()
        when (val tags = getUserTags()) {
            is Success -> {
                val userTags = tags.value
                // Shown only when all three flags hold; a null showBundle counts as false.
                fragment.binding.kinderMarketingCheckboxLayout.isVisible =
                    canShowMarketingCheckBox && showConsent && fragment.showBundle == true
                fragment.binding.kinderItalyMarketingText.text =
                    fragment.requireContext().kinderMarketingItalyLabelText(
                        BlockWebPageOpener(fragment.requireContext())
                    )
                fragment.binding.kinderItalyMarketingText.movementMethod =
                    LinkMovementMethod.getInstance()
                // The single terms form and the CTA belong to the non-bundle path, so they share
                // the opposite condition: they are shown when showConsent is true and showBundle
                // is false or null.
                fragment.binding.termsSingleForm.isVisible =
                    showConsent && fragment.showBundle != true
                fragment.binding.kinderCtaRedirect.isVisible =
                    showConsent && fragment.showBundle != true
                if (showConsent) {
                    if (fragment.showBundle == true) {
                        // The Italy-only newsletter checkbox stays hidden once the user carries
                        // the newsletter tag, and the country match accepts both "IT" and "it".
                        fragment.binding.kinderItalyMarketingCheckboxLayout.isVisible =
                            !userTags.contains("2023Kinder_newsletter")
                                    && (value?.countryCode == "IT" || value?.countryCode == "it")
                                    && showConsent
                                    && fragment.showBundle == true

                        // attachToRoot is true, so each bundle-mode emission appends another
                        // consent row to content; reloadKinderBundleForm clears content with
                        // removeAllViews before rebuilding.
                        val consentView = ViewConsentsCheckboxBinding.inflate(
                            LayoutInflater.from(fragment.binding.content.context),
                            fragment.binding.content,
                            true
                        )
                        // Italian users get the bundle label built with the current LocaleManager
                        // language; everyone else, including a null country code, gets the generic
                        // consent label.
                        consentView.consentsLabel.text =
                            if (value?.countryCode == "IT" || value?.countryCode == "it") {
                                fragment.binding.content.context.kinderBundleConsentLabelText(
                                    fragment.getKoin().get<LocaleManager>().getLanguage(),
                                    NestedBlockWebPageOpener(fragment.requireContext())
                                )
                            } else {
                                fragment.binding.content.context.consentLabelText(
                                    SecondNestedBlockWebPageOpener(fragment.requireContext())
                                )
                            }
                        consentView.consentsLabel.movementMethod = LinkMovementMethod.getInstance()
                        // Each checkbox change goes straight to the form view model, so the
                        // acceptance state lives there rather than in the view.
                        consentView.termsCheckbox.setOnCheckedChangeListener { _, isChecked ->
                            fragment.createPersoViewModel.setTermsAccepted(isChecked)
                        }
                    }
                }
            }
            is Failure -> {
                // do nothing
            }
        }
    }
}
