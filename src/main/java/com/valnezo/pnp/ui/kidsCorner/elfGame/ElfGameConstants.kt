package com.valnezo.pnp.ui.kidsCorner.elfGame

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object ElfGameConstants {
    const val REFERENCE_WIDTH_DP = 390f
    const val REFERENCE_HEIGHT_DP = 844f

    // Elf art.
    const val ELF_WIDTH_DP = 56f
    const val ELF_HEIGHT_DP = 76f
    /**
     * 100 dp on the 844 dp reference height, which is about 0.1185.
     */
    const val ELF_RESTING_Y_RATIO = 0.11848341f // 100 / 844.

    // Gift contact area on the elf.
    const val ELF_CATCH_WIDTH_DP = 55f
    const val ELF_CATCH_HEIGHT_DP = 25f

    // Hood placement.
    const val HOOD_X_RATIO = 0.71428573f
    const val HOOD_Y_OFFSET_DP = 14f // measured from the elf's top edge.
    const val HOOD_WIDTH_DP = 118f
    const val HOOD_POP_HALF_DURATION_S = 0.15f
    const val HOOD_POP_SCALE = 1.4f

    // Gift sizing and spawn rules.
    const val GIFT_SIZE_DP = 48f
    const val GIFT_SPAWN_MARGIN_DP = GIFT_SIZE_DP
    const val GIFT_SPAWN_Y_OFFSET_DP = GIFT_SIZE_DP + 12f
    /**
     * 48 + 7 = 55 dp between spawn centres.
     */
    const val GIFT_MIN_SPAWN_SEPARATION_DP = GIFT_SIZE_DP + 7f
    const val GIFT_SPAWN_MAX_ATTEMPTS = 20
    /**
     * Far beyond the 390 dp reference width, so any first spawn x clears the separation check.
     */
    const val GIFT_NO_PREVIOUS_SPAWN_X = 9999f // sentinel for "no previous spawn".
    const val GIFT_POOL_SIZE = 16
    const val PRESENT_IMAGE_COUNT = 7

    // Physics: the simulation steps at 120 Hz.
    const val GRAVITY_DP_PER_S2 = 1470f
    const val LINEAR_DAMPING = 0.1f
    const val RESTITUTION = 0.2f
    const val MAX_FRAME_DT_S = 0.1f // upper bound for one render frame's delta.
    /**
     * About 8.3 ms per step. A frame capped at MAX_FRAME_DT_S (0.1 s) spans 12 steps.
     */
    const val SIM_STEP_S = 1f / 120f

    // Feedback timings.
    const val GIFT_CATCH_HOLD_S = 0.075f
    const val GIFT_CATCH_FADE_S = 0.3f
    const val SHAKE_DURATION_S = 0.3f
    const val SHAKE_STEP_S = 0.015f
    const val SHAKE_AMPLITUDE_DP = 10f

    // Rules.
    const val STARTING_LIVES = 3

    const val ELF_FACING_HYSTERESIS_DP = 2f
}
