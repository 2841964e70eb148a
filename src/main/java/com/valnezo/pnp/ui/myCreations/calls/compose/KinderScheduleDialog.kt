/*
 * Shows a modal dialog in which the user enters a mobile number, picks one of the supplied dates
 * and a half-hour time slot, then asks to schedule a call. KinderScheduleDialog keeps the entered
 * number, date and time in its own remembered state and reports each change through its callbacks.
 * The caller's copy is the one used when the schedule button fires. Before a date is chosen the
 * time list comes from generateTimeSlots, and after that from generateTimeSlotsFromDate;
 * CustomDropdownSelector displays the list. While isLoading is true, BlockingLoadingOverlay covers
 * the content, and back presses or outside taps no longer close the dialog.
 */
package com.valnezo.pnp.ui.myCreations.calls.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.valnezo.pnp.R
import com.valnezo.pnp.data.configuration.KinderCallCountry
import com.valnezo.pnp.ui.forms.view.compose.getNext30MinTime
import com.valnezo.pnp.ui.helpers.monthDayFormatter
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ProgressIndicator

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Renders the scheduling dialog and owns the user's current selections. Every edit is sent out
 * through its callback first and only then stored locally, so the caller always sees the value
 * before the dialog recomposes with it. isError comes from the caller; it marks the phone field as
 * invalid and also disables the schedule button.
 */
@Composable
fun KinderScheduleDialog(
    onPhoneNumberChanged: (String) -> Unit,
    onDateSelected: (date: LocalDate) -> Unit,
    onTimeSelected: (time: LocalTime) -> Unit,
    datesList: List<LocalDate>,
    onScheduleCallClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    dialPrefix: String,
    isLoading: Boolean = false,
    initialPhoneNumber: String? = "",
    isError: Boolean = false
) {
    // Starts unselected, so no date chip is highlighted and the button stays disabled until a chip
    // is tapped.
    val dateState = remember { mutableStateOf<LocalDate?>(null) }
    // Seeded from initialPhoneNumber only on the first composition, because remember has no key;
    // later changes to that parameter do not reach the field. It may hold null, which is why the
    // field reads it with an elvis fallback.
    val phoneNumberState = remember { mutableStateOf(initialPhoneNumber) }
    val timeState = remember { mutableStateOf<LocalTime?>(null) }
    // Rebuilt when the picked date changes: for today only slots still ahead are offered, and
    // before a date is picked all 48 slots from 00:00 to 23:30 are shown.
    val timeSlots = remember(dateState.value) {
        // Only the date part of the argument matters to generateTimeSlotsFromDate, so the start of
        // day is passed just to satisfy its LocalDateTime parameter.
        dateState.value?.let { generateTimeSlotsFromDate(it.atStartOfDay()) } ?: generateTimeSlots()
    }
    // Wraps onDismissRequest in a remembered lambda, which is rebuilt only when a different
    // onDismissRequest instance is passed in.
    val noDismiss = remember(onDismissRequest) { { onDismissRequest() } }

    // Back press and outside taps both route to onDismissRequest, but only while isLoading is
    // false. During a request the dialog can only be closed by the caller.
    Dialog(
        onDismissRequest = noDismiss,
        properties = DialogProperties(
            dismissOnBackPress = !isLoading,
            dismissOnClickOutside = !isLoading
        ),
    ) {
        Surface(
            modifier = Modifier.fillMaxSize().wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            color = getColorFromAttribute(R.attr.background),
        ) {
            // Remembered so that monthDayFormatter() runs once and the same formatter is not
            // rebuilt on every recomposition of the chips.
            val monthDayFormatter =
                remember { monthDayFormatter() }
            // The Box stacks its children: the form column is laid out first, and the overlay
            // drawn after it sits on top with the same bounds.
            Box {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.kinder_callScheduleModal_scheduleYourCall_tle),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(getColorFromAttribute(R.attr.decoration))
                            .padding(dimensionResource(R.dimen.margin_mid)),
                        style = MaterialTheme.typography.titleLarge.copy(
                            fontFamily = FontFamily.Serif,
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                    )
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.margin_mid))
                    ) {
                        Text(
                            text = stringResource(R.string.kinder_callScheduleModal_scheduleYourFreeCall_lbl),
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))

                        // Phone Number
                        Text(buildAnnotatedString {
                            // The label text and the red asterisk are one annotated string, so
                            // they wrap and align as a single Text.
                            append(stringResource(R.string.kinder_callScheduleModal_mobileNumber_lbl))
                            withStyle(
                                style = SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                    color = Color.Red
                                )
                            ) {
                                append("*")
                            }
                        },
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))

                        // The field is controlled. It shows phoneNumberState, and a keystroke is
                        // only kept if PhoneNumberInput passes it on to this lambda.
                        PhoneNumberInput(
                            phoneNumber = phoneNumberState.value ?: "",
                            onPhoneNumberChange = {
                                onPhoneNumberChanged(it)
                                phoneNumberState.value = it
                            },
                            dialPrefix = dialPrefix,
                            isError = isError,
                        )

                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))

                        // Pick a date
                        Text(
                            text = stringResource(R.string.form_datePicker_pickADate_lbl),
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontWeight = FontWeight.Bold
                            )
                        )

                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_mid))
                        ) {
                            // Items are addressed by index into datesList. A chip counts as
                            // selected when its date equals dateState, so duplicate dates in the
                            // list would highlight together.
                            items(datesList.size) { index ->
                                DateChip(
                                    date = datesList[index],
                                    formatter = monthDayFormatter,
                                    isSelected = dateState.value == datesList[index],
                                    onClick = {
                                        onDateSelected(datesList[index])
                                        dateState.value = datesList[index]
                                    }
                                )
                            }
                        }

                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))

                        // Pick a time
                        Text(
                            text = stringResource(R.string.kinder_callScheduleModal_pickATime_lbl),
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontWeight = FontWeight.Bold
                            )
                        )

                        // The dropdown shows whatever timeState holds. Changing the date rebuilds
                        // the options but leaves a time picked earlier in place.
                        CustomDropdownSelector(
                            options = timeSlots,
                            onOptionSelected = {
                                onTimeSelected(it)
                                timeState.value = it
                            },
                            time = timeState.value,
                            modifier = Modifier.fillMaxWidth()
                        )

                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))

                        // Limited call availability
                        Text(
                            text = stringResource(R.string.kinder_form_limitedNumberOfCalls_lbl),
                            style = MaterialTheme.typography.labelSmall.copy(
                                color = getColorFromAttribute(R.attr.text_weaker),
                                textAlign = TextAlign.Center
                            )
                        )
                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_button_horizontal)))


                        // Schedule call button
                        val primaryButtonText = stringResource(R.string.mycreations_schedulecall_btn)
                        // All four conditions must hold. For example, with a date and a time
                        // picked, phone "3331234567" and isError false, the button is enabled;
                        // clearing the phone field to "" disables it again.
                        val buttonEnabled =
                            dateState.value != null && timeState.value != null && !phoneNumberState.value.isNullOrEmpty() && !isError
                        // The click carries no data; the caller is expected to use the values it
                        // already received through the change callbacks.
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = primaryButtonText,
                            onClick = {
                                onScheduleCallClicked()
                            },
                            isEnabled = buttonEnabled
                        )
                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))
                    }
                }

                // Loading overlay to block interaction
                if (isLoading) {
                    // matchParentSize sizes the overlay to the Box after the column has been
                    // measured, so it covers exactly the form and does not stretch the dialog.
                    BlockingLoadingOverlay(
                        Modifier.matchParentSize()
                    )
                }
            }
        }
    }
}

/**
 * A composable that serves as a blocking loading overlay.
 * It prevents user interaction with the content underneath it.
 */
@Composable
fun BlockingLoadingOverlay(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so size constraints such as matchParentSize come
    // before the scrim and click handling.
    Box(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.5f)) // Semi-transparent background
            // Consuming clicks blocks touches from passing through to the composables underneath.
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null // No visual feedback on click, just absorb events
            ) { /* Do nothing when clicked */ },
        contentAlignment = Alignment.Center // Center the ProgressIndicator
    ) {
        ProgressIndicator()
    }
}

@Composable
@Preview
fun PhoneNumberPreview() {
    // Local state stands in for a caller, so typing in the preview updates the field the same way
    // the dialog does.
    val state = remember { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_button_premium_horizontal)))
        // No dialPrefix is passed, so the parameter's default from KinderCallCountry.ITALY is
        // shown.
        PhoneNumberInput(
            phoneNumber = state.value,
            onPhoneNumberChange = {
                state.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}

/**
 * Single-line phone field with the dial prefix shown as a leading label. It only forwards edits
 * and does not store any text itself.
 */
@Composable
fun PhoneNumberInput(
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    dialPrefix: String = KinderCallCountry.ITALY.dialPrefix,
    isError: Boolean = false
) {

    // Left null when there is no error, so the text field reserves no space for a supporting line
    // in that case.
    val errorMessage: (@Composable () -> Unit)? = if (isError) {
        { Text("Invalid phone number") }
    } else null

    OutlinedTextField(
        value = phoneNumber,
        onValueChange = { newValue ->
            if (newValue.all { it.isDigit() }) {
                onPhoneNumberChange(newValue)
            }
        },
        placeholder = { Text(stringResource(R.string.kinder_callScheduleModal_mobileNumber_placeholder)) },
        leadingIcon = {
            Text(
                dialPrefix,
                modifier = Modifier.padding(end = 8.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone
        ),
        modifier = modifier
            .fillMaxWidth()
            .padding(0.dp),
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedIndicatorColor = getColorFromAttribute(R.attr.text_weaker),
            focusedContainerColor = Color.White,
            focusedLabelColor = getColorFromAttribute(R.attr.text_weaker),
            unfocusedContainerColor = Color.White,
            disabledContainerColor = getColorFromAttribute(R.attr.background_tertiary),
            unfocusedIndicatorColor = getColorFromAttribute(R.attr.text_weaker),
            unfocusedPlaceholderColor = getColorFromAttribute(R.attr.text_weaker),
            unfocusedLabelColor = getColorFromAttribute(R.attr.text_weaker),
            disabledTextColor = getColorFromAttribute(R.attr.text_weak),
            errorContainerColor = Color.White
        ),
        supportingText = errorMessage,
        isError = isError,
    )

}

/**
 * Read-only dropdown that shows the chosen time and lists options in the same format. The parent
 * owns the selection; only the open or closed state is kept here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomDropdownSelector(
    time: LocalTime?,
    options: List<LocalTime>,
    onOptionSelected: (LocalTime) -> Unit,
    modifier: Modifier = Modifier
) {
    var expanded by remember { mutableStateOf(false) }
    // "H:mm" has no leading zero on the hour, so 09:00 shows as "9:00" and 14:30 as "14:30".
    val formatter = DateTimeFormatter.ofPattern("H:mm") // Format time as "H:mm"

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier
    ) {

        // onValueChange is a no-op and the field is read-only, so its text changes only when the
        // parent passes a new time. A null time shows an empty field.
        OutlinedTextField(
            value = time?.format(formatter) ?: "",
            onValueChange = {},
            readOnly = true,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            },
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = getColorFromAttribute(R.attr.text_weaker),
                focusedContainerColor = Color.White,
                focusedLabelColor = getColorFromAttribute(R.attr.text_weaker),
                unfocusedContainerColor = Color.White,
                disabledContainerColor = getColorFromAttribute(R.attr.background_tertiary),
                unfocusedIndicatorColor = getColorFromAttribute(R.attr.text_weaker),
                unfocusedPlaceholderColor = getColorFromAttribute(R.attr.text_weaker),
                unfocusedLabelColor = getColorFromAttribute(R.attr.text_weaker),
                disabledTextColor = getColorFromAttribute(R.attr.text_weak),
                errorContainerColor = Color.White
            ),
            singleLine = true,
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
        )

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .background(getColorFromAttribute(R.attr.background_secondary))
        ) {
            // One item per slot, in list order. Picking an item reports it and closes the menu,
            // but the field text only updates once the parent feeds the value back in.
            options.forEach { selectionOption ->
                DropdownMenuItem(
                    text = { Text(selectionOption.format(formatter)) },
                    onClick = {
                        onOptionSelected(selectionOption)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Builds the day's full half-hour grid, independent of the current clock.
 */
fun generateTimeSlots(): List<LocalTime> {
    val timeSlots = mutableListOf<LocalTime>()
    val startTime = LocalTime.MIDNIGHT // 00:00
    val interval = 30L // minutes

    // interval is a Long, so the range is 0 until 48 as Longs; i = 47 gives 47 × 30 = 1410
    // minutes, which is 23:30, the last slot.
    for (i in 0 until (24 * 60 / interval)) { // Iterate for 24 hours
        timeSlots.add(startTime.plusMinutes(i * interval))
    }
    return timeSlots
}

/**
 * Lists half-hour slots for the given date, in ascending order. For the current date it starts
 * from the time getNext30MinTime returns for the current clock time; for any other date it starts
 * at 00:00.
 */
fun generateTimeSlotsFromDate(dateTime: LocalDateTime): List<LocalTime> {
    val timeSlots = mutableListOf<LocalTime>()
    var startTime = LocalTime.of(0, 0) // Start from 00:00

    //if date is the same date as current date or not
    if (dateTime.toLocalDate() == LocalDate.now()) {
        startTime = LocalTime.now().getNext30MinTime()
    }

    val interval = 30L // minutes

    // The 23:59 bound stops the loop near the end of the day. A start of 23:59 or later yields an
    // empty list, so late in the day the current date may offer no slots.
    while (startTime.isBefore(LocalTime.of(23, 59))) {
        timeSlots.add(startTime)
        val nextTime = startTime.plusMinutes(interval)
        // LocalTime wraps around at midnight, so 23:30 plus 30 minutes gives 00:00, which is
        // before 23:30. This check ends the loop there; without it the wrapped time would pass the
        // 23:59 test and the list would never stop growing.
        if (nextTime.isBefore(startTime)) break // past midnight
        startTime = nextTime
    }
    return timeSlots
}

@Preview
@Composable
private fun KinderScheduleDialogPreview() {
    // Three consecutive dates starting today; choosing today in the preview shows the clock-based
    // shorter slot list.
    KinderScheduleDialog(
        onPhoneNumberChanged = {},
        onDateSelected = {},
        onTimeSelected = {},
        datesList = listOf(
            LocalDate.now(),
            LocalDate.now().plusDays(1),
            LocalDate.now().plusDays(2)
        ),
        onScheduleCallClicked = {},
        onDismissRequest = {},
        dialPrefix = "+39",
    )
}


@Preview
@Composable
private fun KinderScheduleDialogLoadingPreview() {
    // Same inputs with isLoading set, which shows the overlay and turns off dismissal by back
    // press or outside tap.
    KinderScheduleDialog(
        onPhoneNumberChanged = {},
        onDateSelected = {},
        onTimeSelected = {},
        datesList = listOf(
            LocalDate.now(),
            LocalDate.now().plusDays(1),
            LocalDate.now().plusDays(2)
        ),
        onScheduleCallClicked = {},
        onDismissRequest = {},
        dialPrefix = "+39",
        isLoading = true
    )
}
