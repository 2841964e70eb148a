package com.valnezo.pnp.ui.forms

/**
 * Turns isSubmitting off whatever the hook reports; other state fields are kept.
 */
object ClearSubmitStateUpdate : (CreatePersoViewState) -> CreatePersoViewState {
    override fun invoke(previous: CreatePersoViewState): CreatePersoViewState = previous.copy(
        isSubmitting = false,
    )
}
