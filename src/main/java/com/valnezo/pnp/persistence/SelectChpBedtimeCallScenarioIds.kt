/*
 * Groups two Long scenario ids into one immutable value with data-class equality and copying.
 */
package com.valnezo.pnp.persistence

public data class SelectChpBedtimeCallScenarioIds(
    public val chpBedtimeCallScenarioId: Long,
    public val chpBedtimeCallMultiScenarioId: Long,
)
