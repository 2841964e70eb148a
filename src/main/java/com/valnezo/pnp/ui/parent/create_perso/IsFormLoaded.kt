/*
 * Suspend predicate that is true only when the state's form is Loaded.
 */
package com.valnezo.pnp.ui.parent.create_perso

import com.valnezo.pnp.Loaded

internal val isFormLoaded: suspend (CreatePersoViewState) -> Boolean = { it.form is Loaded }
