/*
 * Mutable holder for the current UserMode, null until a value is assigned.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.UserMode

class CurrentUserMode(
    var value: UserMode? = null
)
