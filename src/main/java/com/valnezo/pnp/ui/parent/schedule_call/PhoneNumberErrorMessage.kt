/*
 * Lets the form pick one of two error messages: empty or wrong number.
 */
package com.valnezo.pnp.ui.parent.schedule_call

enum class PhoneNumberErrorMessage {
    EMPTY, WRONG
}
