/*
 * Sets isSubmitting to the hook's isPartOfSubmitProcess flag on a copy of the view state, keeping
 * the other fields.
 */
package com.valnezo.pnp.ui.forms

import com.valnezo.pnp.ui.forms.hook.BeforeSendHook

class HookSubmitStateUpdate(private val hook: BeforeSendHook) : (CreatePersoViewState) -> CreatePersoViewState {
    override fun invoke(previous: CreatePersoViewState): CreatePersoViewState = previous.copy(
        isSubmitting = hook.isPartOfSubmitProcess,
    )
}
