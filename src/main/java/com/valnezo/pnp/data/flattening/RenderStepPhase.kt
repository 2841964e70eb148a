package com.valnezo.pnp.data.flattening

/** A phase of the render pipeline. */
enum class RenderStepPhase { DOWNLOAD, LOAD, RENDER }
