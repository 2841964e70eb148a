/*
 * Closed set of outcomes for a click; a when over it can be exhaustive without an else branch.
 */
package com.valnezo.pnp.data.store

sealed class ClickAction {
    object Create : ClickAction()
    object ShowTrialOver : ClickAction()
    object ShowBuyOptions : ClickAction()
    object AskForEmail : ClickAction()
    object Buy : ClickAction()
    object None : ClickAction()
    object ShowPreview : ClickAction()
}
