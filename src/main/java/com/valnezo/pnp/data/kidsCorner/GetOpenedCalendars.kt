/*
 * Maps each stored opened-calendar row to its id or to null, giving one entry per row instead of
 * dropping rows.
 */
package com.valnezo.pnp.data.kidsCorner

import com.valnezo.pnp.Database
import java.time.LocalDate
import java.time.Month

class GetOpenedCalendars(
    val database: Database
) {

    /**
     * Example: on 10 January 2025, a row clicked in December 2024 passes the third clause, but a
     * row clicked in December 2023 becomes null.
     */
    operator fun invoke(actualDate: LocalDate): List<Int?> {
        // Keeps the ids of calendars opened in the current season, null for the others
        return database.adventCalendarQueries.selectOpenedCalendars().executeAsList().map { calendar ->
            if ((calendar.yearClicked == actualDate.year && actualDate.month == Month.DECEMBER) ||
                (calendar.yearClicked == actualDate.year && actualDate.month == Month.JANUARY) ||
                (calendar.yearClicked == actualDate.year - 1 && actualDate.month != Month.DECEMBER &&
                    calendar.monthClicked == Month.DECEMBER.value)
            ) {
                calendar.id
            } else {
                null
            }
        }
    }
}
