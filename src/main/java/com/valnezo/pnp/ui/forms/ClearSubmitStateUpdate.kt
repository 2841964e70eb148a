package com.valnezo.pnp.ui.forms

/**
 * Turns hookSubmitProcessOn off whatever the hook reports; other state fields are kept.
 */
object ClearSubmitStateUpdate : (CreatePersoViewState) -> CreatePersoViewState {
    override fun invoke(previous: CreatePersoViewState): CreatePersoViewState = previous.copy(
        hookSubmitProcessOn = false,
    )
}
