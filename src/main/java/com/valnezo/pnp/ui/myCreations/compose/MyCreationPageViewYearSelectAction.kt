/*
 * Zero-argument click handler that passes its stored year to onYearSelected each time it is
 * invoked.
 */
package com.valnezo.pnp.ui.myCreations.compose

import java.time.Instant

class MyCreationPageViewYearSelectAction(
    private val onYearSelected: (Instant) -> Unit,
    private val year: Instant
) : () -> Unit {
    override fun invoke() {
        onYearSelected(year)
    }
}
