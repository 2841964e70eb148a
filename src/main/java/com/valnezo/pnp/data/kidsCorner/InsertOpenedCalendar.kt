/*
 * Records a calendar id as opened with the given date's year and month, the values
 * GetOpenedCalendars later checks.
 */
package com.valnezo.pnp.data.kidsCorner

import com.valnezo.pnp.Database
import java.time.LocalDate

class InsertOpenedCalendar(
    val database: Database
) {

    operator fun invoke(id: Int, actualDate: LocalDate) {
        database.adventCalendarQueries.insertOpenedCalendars(
            id,
            actualDate.year,
            actualDate.monthValue
        )
    }
}
