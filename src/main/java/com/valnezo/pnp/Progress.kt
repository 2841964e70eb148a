package com.valnezo.pnp

/**
 * Represents the progress of an action or operation.
 * The value is not constrained, so it could be above 1.0 if the operation allows it.
 */
data class Progress(val value: Float = 0f) {
    /**
     * Float division: Progress(3, 4) is 0.75. total = 0 gives NaN or Infinity, never an exception.
     */
    constructor(current: Int, total: Int) : this(current.toFloat() / total.toFloat())
}
