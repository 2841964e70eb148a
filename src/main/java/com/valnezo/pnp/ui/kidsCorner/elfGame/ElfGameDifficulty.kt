/*
 * Maps the current score to a difficulty tier, which sets the spawn delay window, hood height and
 * music rate. Tiers are declared in ascending scoreThreshold order, and forScore depends on that
 * order.
 */
package com.valnezo.pnp.ui.kidsCorner.elfGame

enum class ElfGameDifficulty(
    val scoreThreshold: Int,
    val spawnDelayCenterS: Float,
    val spawnDelayRangeS: Float,
    val hoodHeightDp: Float,
    val musicRate: Float,
) {
    EASY(
        scoreThreshold = 0,
        spawnDelayCenterS = 2.4f,
        spawnDelayRangeS = 3f,
        hoodHeightDp = 76f,
        musicRate = 1.00f,
    ),
    MEDIUM(
        scoreThreshold = 8,
        spawnDelayCenterS = 2.0f,
        spawnDelayRangeS = 2.8f,
        hoodHeightDp = 104f,
        musicRate = 1.40f,
    ),
    HARD(
        scoreThreshold = 16,
        spawnDelayCenterS = 1.8f,
        spawnDelayRangeS = 2.0f,
        hoodHeightDp = 127f,
        musicRate = 1.80f,
    ),
    EXTRA_HARD(
        scoreThreshold = 32,
        spawnDelayCenterS = 1.2f,
        spawnDelayRangeS = 1.6f,
        hoodHeightDp = 132f,
        musicRate = 2.20f,
    ),
    ULTRA_HARD(
        scoreThreshold = 64,
        spawnDelayCenterS = 0.6f,
        spawnDelayRangeS = 0.9f,
        hoodHeightDp = 154f,
        musicRate = 2.60f,
    );

    /**
     * The window is the center plus or minus half the range. For EASY that gives 2.4 - 1.5 = 0.9 s
     * up to 2.4 + 1.5 = 3.9 s.
     */
    val minSpawnDelayS: Float get() = spawnDelayCenterS - spawnDelayRangeS / 2f
    val maxSpawnDelayS: Float get() = spawnDelayCenterS + spawnDelayRangeS / 2f

    companion object {
        private val ORDERED = entries.toTypedArray()

        /**
         * Folds over all tiers and keeps the last one whose threshold is at or below score. A
         * score of 20 ends on HARD (threshold 16), and negative scores stay EASY.
         */
        fun forScore(score: Int): ElfGameDifficulty =
            ORDERED.fold(EASY) { current, candidate ->
                if (score >= candidate.scoreThreshold) candidate else current
            }
    }
}
