package com.valnezo.pnp.data.perso.form

import java.io.Serializable

/**
 * Value of an input.
 */
data class InputValue<T>(
        val value: T
) : Serializable {
    /**
     * Returns a new instance and leaves the receiver unchanged.
     */
    fun update(value: T) = copy(value = value)
}
