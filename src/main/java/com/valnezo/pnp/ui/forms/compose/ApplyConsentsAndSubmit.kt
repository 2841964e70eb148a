package com.valnezo.pnp.ui.forms.compose

import android.content.Context

import androidx.compose.runtime.MutableState

import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.OnSentAction
import com.valnezo.pnp.ui.helpers.aiConsentLabelTextValue
import com.valnezo.pnp.ui.helpers.consentLabelTextValue

import kotlinx.coroutines.CoroutineScope

/**
 * Records the AI consent and the legal consents on the [viewModel], then
 * updates the marketing consent and, once done, handles the sent [event].
 * Errors from handling the event are written to [errorState].
 */
fun applyConsentsAndSubmit(
    viewModel: CreatePersoViewModel,
    context: Context,
    event: OnSentAction,
    callbacks: CreatePersoNavigationCallbacks,
    coroutineScope: CoroutineScope,
    fromWalkup: Boolean,
    isInCrmFlow: Boolean,
    countryCode: String,
    appLanguage: String,
    errorState: MutableState<String>
) {
    // The AI consent goes in the first map and the three legal documents in the second, all
    // sharing one label text.
    viewModel.manageConsents(
        mapOf(
            "openai-terms" to aiConsentLabelTextValue(context),
        ),
        mapOf(
            "terms-of-sale" to consentLabelTextValue(context),
            "privacy-policy" to consentLabelTextValue(context),
            "terms-of-use" to consentLabelTextValue(context)
        )
    )

    // handleSentAction runs only when updateMarketingConsent invokes this block, so the sent
    // action follows the marketing consent update.
    viewModel.updateMarketingConsent {
        handleSentAction(
            event,
            callbacks,
            coroutineScope,
            context,
            fromWalkup,
            isInCrmFlow,
            countryCode,
            appLanguage
        ) {
            // Each reported error replaces the previous message in errorState.
            errorState.value = it
        }
    }
}
