/*
 * An error state that is either none or a message flagged by whether it was just modified.
 */
package com.valnezo.pnp.createPerso

sealed class ErrorMessage {
    object NoError : ErrorMessage()
    data class HasError(val message: String, val wasJustModified: Boolean) : ErrorMessage()
}
