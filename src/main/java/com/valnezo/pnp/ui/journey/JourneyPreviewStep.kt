package com.valnezo.pnp.ui.journey

import com.valnezo.pnp.ui.home.JourneyStepKind

/**
 * A single step shown in a journey preview.
 */
data class JourneyPreviewStep(
    val title: String,
    val imageUrl: String?,
    val kind: JourneyStepKind,
    val monthLabel: String,
    val dayLabel: String,
    val isReady: Boolean,
)
