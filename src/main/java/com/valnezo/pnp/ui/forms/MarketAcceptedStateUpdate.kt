package com.valnezo.pnp.ui.forms

/**
 * Replaces marketAccepted with the given value and keeps the other state fields.
 */
class MarketAcceptedStateUpdate(private val hasAccepted: Boolean): (CreatePersoViewState) -> CreatePersoViewState {
    override fun invoke(previous: CreatePersoViewState): CreatePersoViewState {
        return previous.copy(marketAccepted = hasAccepted)
    }
}
