/*
 * Outcome codes for sending a magic link, including a no-error value.
 */
package com.valnezo.pnp.data.magicLink

enum class SendMagicError {
    NO_ERROR,
    INVALID_EMAIL,
}
