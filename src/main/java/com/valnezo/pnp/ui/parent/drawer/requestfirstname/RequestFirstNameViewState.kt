/*
 * Immutable screen state: which group is visible, and the current name, starting false and empty.
 */
package com.valnezo.pnp.ui.parent.drawer.requestfirstname

import com.valnezo.pnp.data.perso.form.InputName

data class RequestFirstNameViewState(
    val isRequestFirstName: Boolean = false,
    val firstName: InputName = InputName("")
)
