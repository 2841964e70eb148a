/*
 * Sealed set of actions for exhaustive matching: three are singletons and two carry a scenario id
 * or perso product type.
 */
package com.valnezo.pnp.ui.parent.create_perso

import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ScenarioId

sealed class OnSentAction {
    object BackToMain : OnSentAction()
    object Up : OnSentAction()
    object ShowError : OnSentAction()
    data class ShowTrialUpsell(val scenario: ScenarioId) : OnSentAction()
    data class ShowPerso(val type: PersoProductType) : OnSentAction()
}
