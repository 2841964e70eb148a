/*
 * Eleven call states; the five INCOMPLETE_ ones aren't contiguous, so an ordinal range can't
 * select them all.
 */
package com.valnezo.pnp.data.perso.call

enum class CallHistoryStatus {
    ANSWERED,
    COMPLETED,
    INCOMPLETE_BUSY,
    INCOMPLETE_ERROR,
    INCOMPLETE_INVALID,
    INCOMPLETE_NO_ANSWER,
    PREPARING,
    RINGING,
    SCHEDULED,
    INCOMPLETE_REJECTED,
    UNRECOGNIZED,
}
