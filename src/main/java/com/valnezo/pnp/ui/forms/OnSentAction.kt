/*
 * Closed set of five actions: two plain singletons and three data classes carrying a ScenarioId, a
 * nullable phone number or PersoDetails.
 */
package com.valnezo.pnp.ui.forms

import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.ScenarioId

sealed class OnSentAction {
    object BackToMain : OnSentAction()
    object ShowError : OnSentAction()
    data class ShowTrialUpsell(val scenario: ScenarioId) : OnSentAction()
    data class Up(val phoneNumber: String?) : OnSentAction()
    data class ShowPerso(val persoDetails: PersoDetails) : OnSentAction()
}
