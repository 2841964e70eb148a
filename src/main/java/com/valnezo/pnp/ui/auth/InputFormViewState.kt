/*
 * Auth form contract; sendingEnabled combines both members to gate submission.
 */
package com.valnezo.pnp.ui.auth

interface InputFormViewState {
    fun isInputValid(): Boolean
    val hasPendingRequest: Boolean
}
