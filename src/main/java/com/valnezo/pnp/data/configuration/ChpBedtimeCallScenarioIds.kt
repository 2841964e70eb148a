package com.valnezo.pnp.data.configuration

/**
 * Scenario IDs for the bedtime call: the single-child scenario and the multi-child scenario.
 */
data class ChpBedtimeCallScenarioIds(
    val chpBedtimeCallScenarioId: Long,
    val chpBedtimeCallMultiScenarioId: Long
)
