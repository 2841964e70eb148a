/*
 * Date helpers for UI text. They cover localized date formatting, season-year suffixes for tag
 * names taken from a Clock, relative expiry strings, and a one-second CountDownTimer that writes a
 * percentage into a TextView. Clock parameters default to the system clock, so a fixed Clock can
 * be passed in to get predictable years.
 */
package com.valnezo.pnp.ui.helpers

import android.os.CountDownTimer
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.widget.TextView
import com.valnezo.pnp.seasonStartYear
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

fun Instant.formatDate(withTime: Boolean = false) =
    atZone(ZoneId.systemDefault()).formatDate(withTime)

fun ZonedDateTime.formatDate(withTime: Boolean = false) =
    this.format(
        if (withTime) {
            // Uses a LONG date with a SHORT time, both in localized style.
            DateTimeFormatter.ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.SHORT)
        } else {
            DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
        }
    )

fun monthDayFormatter(locale: Locale = Locale.getDefault()): DateTimeFormatter {
    // Asks Android for the locale's best ordering of the full month name and the day, which can
    // differ between locales.
    val pattern = DateFormat.getBestDateTimePattern(locale, "MMMMd")
    return DateTimeFormatter.ofPattern(pattern, locale)
}

fun String.getTagNameWithDate(clock: Clock = Clock.systemDefaultZone()): String {
    return this + getTagDate(clock)
}

fun getTagDate( clock: Clock = Clock.systemDefaultZone()): String {
    return seasonStartYear(clock).toString()
}

/**
 * Gets the tag date for CHP characters.
 * CHP seasons start in June, so before June we're still in the previous season.
 * E.g., In February 2026, we're still in the 2025/2026 season, so return "2025".
 */
fun getChpTagDate(clock: Clock = Clock.systemDefaultZone()): String {
    val today = LocalDate.now(clock)
    // January to May belong to the season that started the previous June; for example, 2026-05-31
    // gives 2025 and 2026-06-01 gives 2026.
    val year = if (today.monthValue < 6) {
        today.year - 1
    } else {
        today.year
    }
    return year.toString()
}

fun String.getTagNameWithPreviousYear(amount:Int, clock: Clock = Clock.systemDefaultZone()): String {
    // For example, a seasonStartYear of 2025 with amount 2 appends 2023.
    return this + (seasonStartYear(clock) - amount)
}

fun Instant.getExpireDateString(): CharSequence {
    // Rounds to whole days relative to the current instant and uses abbreviated wording.
    return DateUtils.getRelativeTimeSpanString(
        this@getExpireDateString.toEpochMilli(),
        Instant.now().toEpochMilli(),
        DateUtils.DAY_IN_MILLIS,
        DateUtils.FORMAT_ABBREV_RELATIVE
    )
}

/**
 * Counts down time minus loadingTime seconds when that is positive, otherwise the full time; for
 * example, time 60 with loadingTime 15 runs for 45 s. The timer starts at once and the running
 * timer is returned.
 */
fun getPercentageProgressTimer(
    time: Int,
    loadingTime: Long,
    progressbar: TextView
) = object : CountDownTimer(
    (if (time - loadingTime > 0) time - loadingTime else time).toLong() * 1000,
    1000
) {
    override fun onTick(millisUntilFinished: Long) {
        // 100 - millisUntilFinished as a percentage of the estimate
        val percentTimeFlattening = "${(100 - millisUntilFinished / (time * 10)).toInt()}%"
        progressbar.text = percentTimeFlattening
    }

    override fun onFinish() {
        this.cancel()
    }
}.start()

// June
private const val CHP_SEASON_START_MONTH = 6
