package com.valnezo.pnp.data.flattening

/**
 * Which renderer produced a step, reported in the header's `steps[].tool`.
 */
enum class RenderTool { FFMPEG, MELT, UNSUPPORTED }
