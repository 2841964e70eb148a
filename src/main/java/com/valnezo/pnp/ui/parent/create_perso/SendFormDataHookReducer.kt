/*
 * Builds a reducer that copies the given hook's isPartOfSubmitProcess flag into the view state.
 */
package com.valnezo.pnp.ui.parent.create_perso

import com.valnezo.pnp.ui.parent.create_perso.hook.BeforeSendHook

internal fun sendFormDataHookReducer(hook: BeforeSendHook): CreatePersoReducer = {
    copy(isPartOfSubmitProcess = hook.isPartOfSubmitProcess)
}
