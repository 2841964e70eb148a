/*
 * Returns 24 items for days 1 to 24, each with a video URL built from the language and the padded
 * day, and marked opened when GetOpenedCalendars returned that day's id.
 */
package com.valnezo.pnp.data.kidsCorner

import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.network.backendUrl
import java.time.LocalDate

class GetOrCreateCalendarItems(
    private val getOpenedCalendars: GetOpenedCalendars,
    private val localeManager: LocaleManager
) {

    /**
     * This is read once when the object is built, so every later call uses this language.
     */
    val language = localeManager.getLanguage()

    operator fun invoke(actualDate: LocalDate): List<AdventCalendarItem> {
        return mutableListOf<AdventCalendarItem>().apply {
            val openedCalendars = getOpenedCalendars(actualDate)
            if (openedCalendars.isEmpty()) {
                createAndStoreCalendars()
            } else {
                createAndStoreCalendars(openedCalendars)
            }
        }
    }

    private fun MutableList<AdventCalendarItem>.createAndStoreCalendars(
        openedCalendars: List<Int?>? = null
    ) {
        (1 until 25).onEach { day ->
            val baseUrl = backendUrl("https://media.example/apps")
            val bucket = "mmpnp"

            val url = "$baseUrl/$language/${bucket}_e${format(day)}.mp4"
            // Null entries never equal a day, so only the ids of kept rows mark a day as opened.
            val openedCalendar = openedCalendars?.firstOrNull { it == day }
            add(AdventCalendarItem(
                id = day,
                videoUrl = VideoUrl(url),
                wasOpened = openedCalendar != null
            ))
        }
    }

    /**
     * Pads single digits, so day 7 gives mmpnp_e07.mp4 and day 12 gives mmpnp_e12.mp4.
     */
    private fun format(number: Int): String = if (number in 1..9) "0$number" else number.toString()
}
