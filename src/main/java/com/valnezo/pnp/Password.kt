/*
 * Wraps a password, hides its text in toString and accepts lengths of 8 to 25 characters.
 */
package com.valnezo.pnp

data class Password(val value: String) {
    override fun toString(): String {
        return if (value.isEmpty()) {
            "<empty>"
        } else {
            "<non-empty>"
        }
    }

    fun isValid(): Boolean {
        return value.count() in 8..25
    }
}
