package com.valnezo.pnp.data.flattening

/**
 * One render-chain invocation: which [tool] to spawn, and its argument list.
 *
 * Two token forms are rewritten by [resolveWorkingDirRefs] against the working dir:
 *  - `working-dir-out://<name>`
 *  - `working-dir-in://<name>`
 */
data class RenderCommand(val tool: RenderTool, val arguments: List<String>, val assetKey: String = "") {
    // True when an asset key is set.
    val uploads: Boolean get() = assetKey.isNotEmpty()
}
