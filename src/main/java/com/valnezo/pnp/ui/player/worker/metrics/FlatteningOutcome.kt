package com.valnezo.pnp.ui.player.worker.metrics

/**
 * Platform-neutral classification of how a flattening attempt ended, handed to the pure
 * [FlatteningResultClassifier].
 */
enum class FlatteningOutcome {
    /** Composed successfully. */
    SUCCESS,

    /** Hard composing error. */
    RENDER_FAILED,

    /** Ran out of memory. */
    OUT_OF_MEMORY,

    /** Proceeded with server-side flattening instead. */
    FELL_BACK_TO_SERVER,

    /** The attempt exceeded its timeout budget. */
    TIMED_OUT
}
