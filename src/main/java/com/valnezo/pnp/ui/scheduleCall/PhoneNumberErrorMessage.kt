/*
 * Lists why a phone number was rejected: missing or not valid.
 */
package com.valnezo.pnp.ui.scheduleCall

enum class PhoneNumberErrorMessage {
    EMPTY, WRONG
}
