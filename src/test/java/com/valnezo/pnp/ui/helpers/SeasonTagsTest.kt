/*
 * Pins the season boundaries of the date tag helpers with fixed UTC clocks at noon, one day on
 * each side of a switch.
 */
package com.valnezo.pnp.ui.helpers

import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test

class SeasonTagsTest {

    private fun clockAt(date: String) = Clock.fixed(Instant.parse("${date}T12:00:00Z"), ZoneOffset.UTC)

    @Test
    fun `user tags carry the year the season started in, not the calendar year`() {
        assertEquals("isBuyer2024", "isBuyer".getTagNameWithDate(clockAt("2025-09-30")))
        assertEquals("isBuyer2025", "isBuyer".getTagNameWithDate(clockAt("2025-10-01")))
        // The previous-year variant counts back from the season year: 2025 minus 1 gives 2024.
        assertEquals("isBuyer2024", "isBuyer".getTagNameWithPreviousYear(1, clockAt("2025-10-01")))
    }

    @Test
    fun `chp seasons start in June`() {
        assertEquals("2025", getChpTagDate(clockAt("2026-05-31")))
        assertEquals("2026", getChpTagDate(clockAt("2026-06-01")))
    }
}
