package com.valnezo.pnp.ui.myCreations.calls.compose

import java.time.LocalDate

// Maps a list index to the content type of the item at that index
class KinderScheduleDialogItemContentType(
    private val contentType: (item: LocalDate) -> Any?,
    private val items: List<LocalDate>,
) : (Int) -> Any? {
    /**
     * An index outside items throws; a null content type passes through.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
