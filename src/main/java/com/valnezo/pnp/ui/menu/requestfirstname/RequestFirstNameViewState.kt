/*
 * Immutable screen snapshot that starts on the explanation step with an empty name.
 */
package com.valnezo.pnp.ui.menu.requestfirstname

import com.valnezo.pnp.data.perso.form.InputName

data class RequestFirstNameViewState(
    val isRequestFirstName: Boolean = false,
    val firstName: InputName = InputName("")
)
