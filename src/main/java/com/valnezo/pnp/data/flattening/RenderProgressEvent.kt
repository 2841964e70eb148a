package com.valnezo.pnp.data.flattening

/**
 * A single progress tick for one step of a render: which step, its tool and phase, and how far
 * that phase has got ([done] out of [total], when the total is known).
 */
sealed interface RenderProgressEvent {
    /**
     * step is a zero-based index into the view's steps; a tick for it finishes every earlier step.
     */
    data class Step(
        val step: Int,
        val steps: Int,
        val tool: RenderTool,
        val phase: RenderStepPhase,
        val done: Int,
        val total: Int?,
    ) : RenderProgressEvent
}
