package com.valnezo.pnp

import java.time.Clock
import java.time.LocalDate

/** Première année de saison courante (saison d'octobre à octobre). */
fun seasonStartYear(clock: Clock = Clock.systemDefaultZone()): Int {
    val now = LocalDate.now(clock)
    // Uses the clock's zone; e.g. 2024-09-30 gives 2023, 2024-10-01 gives 2024.
    return if (now.monthValue >= SEASON_START_MONTH) now.year else now.year - 1
}

private const val SEASON_START_MONTH = 10
