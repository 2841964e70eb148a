package com.valnezo.pnp.ui.myCreations.calls.compose

import java.time.LocalDate

// Maps a list index to the key of the item at that index
class KinderScheduleDialogItemKey(
    private val key: (item: LocalDate) -> Any,
    private val items: List<LocalDate>,
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException; key sees only the date.
     */
    override operator fun invoke(index: Int): Any = key(items[index])
}
