/*
 * Each extension passes its single argument unchanged to one view-model method, giving form
 * callbacks uniform on-prefixed names while holding no state and adding no logic.
 */
package com.valnezo.pnp.ui.forms.compose

import com.valnezo.pnp.ui.forms.CreatePersoViewModel

/**
 * Thin wrappers forwarding form callbacks to [CreatePersoViewModel].
 */
fun CreatePersoViewModel.onTermsAcceptedChanged(accepted: Boolean) { setTermsAccepted(accepted) }

fun CreatePersoViewModel.onAiTermsAcceptedChanged(accepted: Boolean) { setAiTermsAccepted(accepted) }

fun CreatePersoViewModel.onMarketingAcceptedChanged(accepted: Boolean) { setMarketAccepted(accepted) }

/**
 * Routed to the click handler onAiReviewChoiceClicked rather than a set method, unlike the consent
 * toggles above.
 */
fun CreatePersoViewModel.onAiReviewChoice(accepted: Boolean) { onAiReviewChoiceClicked(accepted) }

fun CreatePersoViewModel.onReviewMessageUpdated(message: String) { onReviewUpdated(message) }

fun CreatePersoViewModel.onShouldSendReviewChanged(shouldSend: Boolean) { shouldSendReview(shouldSend) }
