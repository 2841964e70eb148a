package com.valnezo.pnp.ui.player.worker.metrics

import kotlinx.serialization.Serializable

/**
 * The result of a flattening attempt as tagged in the history; [token] is its display form.
 */
@Serializable
enum class FlatteningResultCode(val token: String) {
    /** Composed cleanly. */
    OK("OK"),

    /** Succeeded, but rendering took longer than the output video is long. */
    SLOW("SLOW"),

    /** Composed, but judged visually bad by a tester. */
    VISUAL_FAIL("VISUAL-FAIL"),

    /** The attempt was interrupted while still in progress. */
    CRASH("CRASH"),

    /** Ran out of memory. */
    HEAP_FAIL("HEAP-FAIL"),

    /** Proceeded with server-side flattening instead. */
    FELL_BACK_TO_SERVER("FELL-BACK-TO-SERVER"),

    /** Exceeded the timeout budget. */
    TIMEOUT("TIMEOUT"),

    /** Hard composing error. */
    RENDER_FAIL("RENDER-FAIL"),

    /** The flattening is still running. */
    IN_PROGRESS("IN-PROGRESS");

    /** Whether a tester may hand-assign this code. */
    val isTesterAssignable: Boolean
        get() = this == OK || this == VISUAL_FAIL || this == SLOW

    /**
     * SLOW_ABSOLUTE_MS is 120 seconds. The classifier uses it only for successes that have no
     * positive video duration. Otherwise the output video length is the threshold.
     */
    companion object {
        /** The "slow" threshold when no video duration is known: an absolute ceiling (ms) above
         * which a successful render is flagged slow. */
        const val SLOW_ABSOLUTE_MS: Long = 120_000L
    }
}
