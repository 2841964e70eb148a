package com.valnezo.pnp.ui.journey

/**
 * The first steps of the user's SINGLE journey as preview cards, together with the
 * journey's total step count.
 */
data class JourneyPreview(
    val steps: List<JourneyPreviewStep>,
    val totalSteps: Int,
) {
    /** Steps coming after [steps]. Never negative. */
    val remainingCount: Int get() = (totalSteps - steps.size).coerceAtLeast(0)
}
