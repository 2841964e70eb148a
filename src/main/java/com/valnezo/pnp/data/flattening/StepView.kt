package com.valnezo.pnp.data.flattening

/**
 * One step of the journey: the tool that ran, its counter summaries and the timestamps of its phases.
 *
 * Each phase lasts from its own timestamp to the next one present: the download ends at [loadAt],
 * else [renderAt], else [finishedAt]; the load ends at [renderAt], else [finishedAt]; the render
 * ends at [finishedAt].
 * A phase duration is `null` when either endpoint is missing.
 */
data class StepView(
    val tool: RenderTool,
    val label: String,
    val download: Counter? = null,
    val load: Counter? = null,
    val render: Counter? = null,
    val finished: Boolean = false,
    val downloadAt: Long? = null,
    val loadAt: Long? = null,
    val renderAt: Long? = null,
    val finishedAt: Long? = null,
) {
    /**
     * The `!!` repeats the elvis chain just checked non-null in the condition. Example: downloadAt
     * 100, loadAt null, renderAt 250 gives downloadMs 150.
     */
    val downloadMs: Long? get() = if (downloadAt != null && (loadAt ?: renderAt ?: finishedAt) != null) (loadAt ?: renderAt ?: finishedAt)!! - downloadAt else null
    /**
     * Example: loadAt 250, renderAt null, finishedAt 400 gives loadMs 150.
     */
    val loadMs: Long? get() = if (loadAt != null && (renderAt ?: finishedAt) != null) (renderAt ?: finishedAt)!! - loadAt else null
    val renderMs: Long? get() = if (renderAt != null && finishedAt != null) finishedAt - renderAt else null
}
