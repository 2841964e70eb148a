/*
 * Helpers that turn store data into display values: a video duration into a minutes/seconds string
 * resource, and an icon name into a Font Awesome glyph.
 */
@file:JvmName("StoreViewStateKt")

package com.valnezo.pnp.ui.parent.store

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.common.AndroidString
import java.time.Duration
import java.time.LocalTime

fun formatDuration(duration: Duration): AndroidString {
    val time = LocalTime.MIDNIGHT + duration
    // 90 s gives minute 1, second 30 and takes this branch; 120 s takes the minutes-only branch;
    // 45 s falls to seconds.
    return if (time.minute != 0 && time.second != 0) {
        AndroidString(R.string.video_duration_min_sec_spc, time.minute, time.second)
    } else if (time.minute != 0) {
        AndroidString(R.string.video_duration_min_spc, time.minute)
    } else {
        AndroidString(R.string.video_duration_sec_spc, time.second)
    }
}

/**
 * Returns null for names missing from fontAwesomeIcons.
 */
fun FontAwesomeIcon(iconName: String): FontAwesomeIcon? {
    return fontAwesomeIcons[iconName]?.let { character ->
        FontAwesomeIcon(
            R.font.font_awesome_5_pro_light_300,
            character.toString(),
        )
    }
}
