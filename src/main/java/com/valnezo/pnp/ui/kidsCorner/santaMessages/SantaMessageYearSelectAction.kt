/*
 * Binds one year to a selection callback, which gives a no-argument action that reports that year
 * when it is invoked.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import java.time.Instant

internal class SantaMessageYearSelectAction(private val onYearSelected: (Instant) -> Unit,
    private val year: Instant
) : () -> Unit {
    override fun invoke() {
        onYearSelected(year)
    }
}
