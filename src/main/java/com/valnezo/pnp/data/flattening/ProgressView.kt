package com.valnezo.pnp.data.flattening

/** Progress of a flatten call: when it started and one view per step. */
data class ProgressView(
    val startedAt: Long,
    val steps: List<StepView>,
)
