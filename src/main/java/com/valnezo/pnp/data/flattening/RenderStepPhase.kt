package com.valnezo.pnp.data.flattening

/** A phase of the render pipeline. */
internal enum class RenderStepPhase { DOWNLOAD, LOAD, RENDER }
