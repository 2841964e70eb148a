/*
 * Shows a picker with a horizontal row of date buttons and a time dropdown, and joins the chosen
 * date and time into one LocalDateTime for a callback. The date and time are held in remembered
 * state, seeded from the initial value, and the callback runs only once both are set. Top-level
 * helpers build the inclusive list of dates, newest first, and half-hour time lists that start at
 * the next half-hour mark when the date is today.
 */
package com.valnezo.pnp.ui.forms.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.monthDayFormatter
import com.valnezo.pnp.ui.myCreations.calls.compose.CustomDropdownSelector
import com.valnezo.pnp.ui.myCreations.calls.compose.generateTimeSlots
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorder

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

@Composable
fun KinderDateSelectView(
    time: LocalDateTime?,
    dateList: List<LocalDate>,
    onDateSelected: (LocalDateTime) -> Unit,
) {
    val formatter = remember {
        monthDayFormatter()
    }
    // Seeded only on first composition, because remember has no keys, so a later change to time
    // does not reset what the user picked.
    val dateSelected = remember {
        mutableStateOf(time?.toLocalDate())
    }
    val timeSelected = remember {
        mutableStateOf(time?.toLocalTime())
    }
    val timeSlots = generateTimeSlots()

    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.margin_mid)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_mid))
        ) {
            items(dateList.count()) {
                val date = dateList[it]
                // When time is null nothing is selected yet, so every date draws as a
                // grey-bordered secondary button until one is tapped.
                if (dateSelected.value != null && date == dateSelected.value) {
                    val dateString = date.format(formatter)
                    // A tap on the date that is already selected re-emits the same combined value,
                    // provided a time is set.
                    PrimaryButton(
                        text = dateString,
                        onClick = {
                            dateSelected.value = date
                            val selectedTime = timeSelected.value
                            if (selectedTime != null) {
                                onDateSelected(date.atTime(selectedTime))
                            }
                        }
                    )

                } else {
                    val dateString = date.format(formatter)
                    // Tapping an unselected date marks it selected, which redraws it as the
                    // primary button, and emits only if a time was chosen before.
                    SecondaryButtonGreyBorder(
                        text = dateString,
                        onClick = {
                            dateSelected.value = date
                            val selectedTime = timeSelected.value
                            if (selectedTime != null) {
                                onDateSelected(date.atTime(selectedTime))
                            }
                        },
                        elevation = ButtonDefaults.buttonElevation(
                            defaultElevation = 2.dp,
                            pressedElevation = 4.dp
                        )
                    )
                }
            }
        }

        Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
        Text(
            text = stringResource(R.string.kinder_callScheduleModal_pickATime_lbl),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_mid)),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
        )

        Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_small)))

        // Mirrors the date buttons: picking a time emits a value only if a date is already
        // selected, so the callback never gets a half-filled value.
        CustomDropdownSelector(
            timeSelected.value,
            timeSlots,
            onItemSelected = {
                timeSelected.value = it
                dateSelected.value?.atTime(it)?.let { onDateSelected(it) }
            },
            Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.margin_mid))
        )

        Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_small)))
    }
}

/**
 * Returns every day from startDate to endDate inclusive, latest first: a range of day 1 to day 3
 * gives day 3, day 2, day 1. If either bound is null, or startDate is after endDate, the list is
 * empty.
 */
fun kinderCallDates(
    startDate: LocalDate?,
    endDate: LocalDate?
): List<LocalDate> {
    if (startDate == null || endDate == null) return emptyList()
    return generateSequence(startDate) { it.plusDays(1) }
        .takeWhile { !it.isAfter(endDate) }
        .toList()
        .reversed()
}


fun generateTimeList(date: LocalDate?): List<LocalTime> {

    // For today the list starts at the next half-hour mark, for example 14:30 at 14:10. Any other
    // date, or null, starts at midnight.
    val startTime = if (date == LocalDate.now()) {
        val time = LocalTime.now()
        getNext30MinTime(time)
    } else {
        LocalTime.of(0, 0)
    }

    return generateSequence(startTime) { time ->
        val nextTime = time.plusMinutes(30)
        // The isAfter check stops at midnight wrap-around: 23:30 plus 30 minutes gives 00:00,
        // which is not after 23:30. From 00:00 this yields 48 slots, 00:00 through 23:30.
        if (nextTime.isAfter(time) && nextTime.isBefore(LocalTime.of(23, 59))) nextTime else null
    }.toList()
}

// Helper to round the current time to the next 30-minute mark
fun getNext30MinTime(currentTime: LocalTime): LocalTime {
    // Seconds are dropped before the check. 14:45 gives 15:00, 14:10 gives 14:30, 14:00 gives
    // 14:30, and 14:30:20 gives 14:30, because minute 30 is not greater than 30.
    val minutesToAdd = if (currentTime.minute > 30) 60 else 30
    return currentTime.withMinute(0).withSecond(0).withNano(0).plusMinutes(minutesToAdd.toLong())
}

@Composable
@Preview
fun KinderDateSelectViewPreview() {
    // Three days from today with no initial time, so the preview shows all dates unselected and an
    // empty time dropdown.
    val dateList = listOf(LocalDate.now(), LocalDate.now().plusDays(1), LocalDate.now().plusDays(2))
    KinderDateSelectView(
        time = null,
        dateList = dateList,
        onDateSelected = {}
    )
}
