/*
 * Helpers for store view state that look up Font Awesome icons by name and format video durations
 * as minute and second strings.
 */
@file:JvmName("StoreViewStateKt")

package com.valnezo.pnp.ui.store

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.AndroidString

import java.time.Duration
import java.time.LocalTime

/**
 * Returns null when the name is not in fontAwesomeIcons. Otherwise the icon character becomes the
 * text, drawn in the light Font Awesome font.
 */
fun FontAwesomeIcon(iconName: String): FontAwesomeIcon? {
    return fontAwesomeIcons[iconName]?.let { icon: Char ->
        FontAwesomeIcon(font = R.font.font_awesome_5_pro_light_300, text = icon.toString())
    }
}

fun formatDuration(duration: Duration): AndroidString {
    // Hours are dropped; only the minute and second fields are shown
    return LocalTime.MIDNIGHT.plus(duration).let {
        // Example: 90 s gives minute 1 and second 30, so the minute-second string is used. 120 s
        // gives only the minute string. 45 s or 0 s fall through to the seconds string.
        if (it.minute != 0 && it.second != 0) {
            AndroidString(
                R.string.video_duration_min_sec_spc,
                it.minute,
                it.second
            )
        } else if (it.minute != 0) {
            AndroidString(
                R.string.video_duration_min_spc,
                it.minute
            )
        } else {
            AndroidString(
                R.string.video_duration_sec_spc,
                it.second
            )
        }
    }
}
