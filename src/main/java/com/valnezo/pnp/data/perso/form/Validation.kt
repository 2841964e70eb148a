/*
 * Checks a value against other inputs' states, returning success or an error string.
 */
package com.valnezo.pnp.data.perso.form

import com.natpryce.Result
import com.valnezo.pnp.createPerso.InputState

interface Validation<T> {
    fun validate(value: T, others: Map<InputName, InputState<*>> = mapOf()): Result<Unit, String>
}
