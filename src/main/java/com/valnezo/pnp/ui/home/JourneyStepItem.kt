/*
 * Display model for one journey step, holding ready-made labels and status flags next to the
 * source JourneyStepDto.
 */
package com.valnezo.pnp.ui.home

import com.valnezo.pnp.data.journey.JourneyStepDto

data class JourneyStepItem(
    val id: Int,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val kind: JourneyStepKind,
    val monthLabel: String,
    val dayLabel: String,
    val sendsOnDate: String,
    val isReady: Boolean,
    val isCompleted: Boolean,
    val isMissingInfo: Boolean,
    val isPast: Boolean,
    val step: JourneyStepDto,
)
