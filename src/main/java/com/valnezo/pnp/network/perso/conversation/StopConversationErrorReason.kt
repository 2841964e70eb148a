package com.valnezo.pnp.network.perso.conversation

private const val MAX_ERROR_REASON_LENGTH = 255

/**
 * Returns a sanitized error reason string:
 * - Empty string when isSuccess is true
 * - "UNKNOWN" when isSuccess is false but errorReason is blank
 * - Truncated to [MAX_ERROR_REASON_LENGTH] otherwise
 */
fun sanitizeErrorReason(isSuccess: Boolean, errorReason: String): String = when {
    // Success takes precedence, so any reason sent with a success is dropped.
    isSuccess          -> ""
    errorReason.isBlank() -> "UNKNOWN"
    else               -> errorReason.take(MAX_ERROR_REASON_LENGTH)
}
