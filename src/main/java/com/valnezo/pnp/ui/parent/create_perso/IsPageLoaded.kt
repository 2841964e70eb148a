/*
 * Suspend predicate that is true when any Loadable, whatever its type argument, is Loaded.
 */
package com.valnezo.pnp.ui.parent.create_perso

import com.valnezo.pnp.Loadable
import com.valnezo.pnp.Loaded

internal val isPageLoaded: suspend (Loadable<*>) -> Boolean = { it is Loaded }
