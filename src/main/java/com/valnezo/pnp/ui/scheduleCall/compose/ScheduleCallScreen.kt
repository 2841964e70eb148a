/*
 * Renders a stateless screen for placing a phone call now or scheduling one, built from values and
 * callbacks the caller passes in. The title, button text and subtitle depend on callType unless
 * the custom strings are given, and a string error code is turned into a message for the phone
 * field. Country and area-code dropdowns, a digits-only phone field with a prefix, and optional
 * date and time pickers each report user input through their callbacks. They show new values only
 * when the caller passes them back in. The only state held locally is whether each dropdown is
 * expanded.
 */
package com.valnezo.pnp.ui.scheduleCall.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerNavigation
import com.valnezo.pnp.ui.scheduleCall.ScheduleViewState
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

/**
 * Holds no state of its own: every shown value comes from the parameters, and every user action
 * goes out through the on* callbacks, so the caller must update phoneNumber, countryIndex,
 * areaCodeIndex and the labels for changes to appear.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleCallScreen(
    state: ScheduleViewState,
    callType: AudioPlayerNavigation.CallType,
    imageUrl: String?,
    name: String?,
    customTitle: String?,
    customButtonText: String?,
    phoneNumber: String,
    phoneError: String?,
    prefix: String,
    countryNames: List<String>,
    countryIndex: Int,
    areaCodesList: List<String>,
    areaCodeIndex: Int,
    dateLabel: String,
    timeLabel: String,
    showDateTime: Boolean,
    onNavigateUp: () -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    onCountrySelected: (Int) -> Unit,
    onAreaCodeSelected: (Int) -> Unit,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit,
    onCallButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // A non-null customTitle always wins; otherwise PLACE_CALL reuses the place-now button string
    // as the title, and every other call type gets the schedule window title.
    val title = customTitle ?: when (callType) {
        AudioPlayerNavigation.CallType.PLACE_CALL -> stringResource(R.string.mycreations_placenow_btn)
        else -> stringResource(R.string.mobile_schedulewindow1_tle)
    }
    // Same override rule as the title: customButtonText first, then the place-now string for
    // PLACE_CALL, or the schedule-call string for every other type.
    val btnText = customButtonText ?: when (callType) {
        AudioPlayerNavigation.CallType.PLACE_CALL -> stringResource(R.string.mycreations_placenow_btn)
        else -> stringResource(R.string.mycreations_schedulecall_btn)
    }
    // For PLACE_CALL the name is formatted into the call label, so a null name gives a null
    // subtitle and the headline Text below is skipped; every other call type always shows the
    // fixed schedule label and ignores name.
    val subtitle = when (callType) {
        AudioPlayerNavigation.CallType.PLACE_CALL -> name?.let {
            context.getString(R.string.call_ok_call_lbl, it)
        }
        else -> stringResource(R.string.mobile_schedulewindow2_lbl)
    }
    // Only the exact codes "EMPTY" and "WRONG" produce a message; null or any other string, such
    // as "wrong" in lower case, gives null, which also clears the field's error styling.
    val errorText = when (phoneError) {
        "EMPTY" -> stringResource(R.string.call_phone_number_lbl)
        "WRONG" -> stringResource(R.string.item_number_not_found_lbl)
        else -> null
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = onNavigateUp) {
                }
            },
        )
        // The same isPending() check disables the call button below, so while the bar is visible
        // the button cannot fire onCallButtonClick.
        if (state.isPending()) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The inner column scrolls vertically and is padded only at the sides, so the top bar and
        // progress bar stay fixed above the scrolling content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = dimensionResource(R.dimen.margin_mid), vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
            // Fixed at 150dp and clipped to a circle; Crop scales the image to fill that square
            // before clipping, so non-square images lose their edges rather than leaving gaps.
            ResizableAsyncImage(
                imageUrl = imageUrl,
                modifier = Modifier
                    .size(150.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                context = context,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
            // The country picker and its divider are left out entirely when the list is empty;
            // countryIndex is passed through unchecked, and an out-of-range index shows an empty
            // field.
            if (countryNames.isNotEmpty()) {
                CountryDropdown(
                    list = countryNames,
                    selectedIndex = countryIndex,
                    onSelected = onCountrySelected,
                    leadingIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_grey_combo_arrow),
                            contentDescription = null,
                            tint = colorResource(R.color.pnpGrey1),
                        )
                    },
                )

                HorizontalDivider(
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.2f),
                )
            }
            // The area-code picker appears only when the state does not report a single country
            // code and there is at least one area code, so either condition alone hides it.
            if (!state.hasOneCountryCode && areaCodesList.isNotEmpty()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
                CountryDropdown(
                    list = areaCodesList,
                    selectedIndex = areaCodeIndex,
                    onSelected = onAreaCodeSelected,
                    leadingIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_grey_combo_arrow),
                            contentDescription = null,
                            tint = colorResource(R.color.pnpGrey1),
                        )
                    },
                )
                HorizontalDivider(
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.2f),
                )
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.margin_small)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_grey_small_phone),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.size(4.dp))
                Text(
                    text = stringResource(R.string.type_phone_number_lbl),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Receives the mapped errorText rather than the raw phoneError code, so the field
            // shows a readable message or nothing.
            PrefixPhoneNumberField(
                phoneNumber = phoneNumber,
                prefix = prefix,
                error = errorText,
                onPhoneNumberChanged = onPhoneNumberChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.margin_small)),
            )
            // When showDateTime is false the whole date and time row is omitted, and onDateClick
            // and onTimeClick can never be called.
            if (showDateTime) {
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_large)))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both columns use weight(1f), so the date and time fields split the row width
                    // equally around the margin_mid spacer.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_date),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                            Spacer(Modifier.size(4.dp))
                            Text(
                                text = stringResource(R.string.general_date_lbl),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // The field is disabled and read-only, so it takes no focus and opens no
                        // keyboard; onValueChange is empty because the text only ever comes from
                        // dateLabel, and taps reach onDateClick through the clickable modifier.
                        OutlinedTextField(
                            value = dateLabel,
                            onValueChange = {},
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = dimensionResource(R.dimen.margin_small))
                                .clickable { onDateClick() },
                            enabled = false,
                            readOnly = true,
                            textStyle = MaterialTheme.typography.bodyMedium.copy(
                                color = Color.Black,
                                fontFamily = FontFamily.SansSerif,
                                textAlign = TextAlign.Center,
                            ),
                            colors = TextFieldDefaults.colors(
                                disabledTextColor = Color.Black,
                                disabledContainerColor = Color.Transparent,
                                disabledIndicatorColor = MaterialTheme.colorScheme.outline,
                            ),
                        )
                    }
                    Spacer(Modifier.size(dimensionResource(R.dimen.margin_mid)))
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_clock_full),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                            Spacer(Modifier.size(4.dp))
                            Text(
                                text = stringResource(R.string.general_time_lbl),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // Same read-only, disabled pattern as the date field: timeLabel is the
                        // only text source, and a tap calls onTimeClick.
                        OutlinedTextField(
                            value = timeLabel,
                            onValueChange = {},
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = dimensionResource(R.dimen.margin_small))
                                .clickable { onTimeClick() },
                            enabled = false,
                            readOnly = true,
                            textStyle = MaterialTheme.typography.bodyMedium.copy(
                                color = Color.Black,
                                fontFamily = FontFamily.SansSerif,
                                textAlign = TextAlign.Center,
                            ),
                            colors = TextFieldDefaults.colors(
                                disabledTextColor = Color.Black,
                                disabledContainerColor = Color.Transparent,
                                disabledIndicatorColor = MaterialTheme.colorScheme.outline,
                            ),
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
            // Disabled while the state is pending, which keeps a second request from being sent
            // until the current one finishes.
            Button(
                onClick = onCallButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = dimensionResource(R.dimen.margin_mid),
                    ),
                enabled = !state.isPending(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.pnpRed),
                    contentColor = Color.White,
                ),
            ) {
                Text(text = btnText)
            }
        }
    }
}

/**
 * A single-line phone input that shows the country prefix inside the field, and the error message
 * beneath it when one is given.
 */
@Composable
private fun PrefixPhoneNumberField(
    phoneNumber: String,
    prefix: String,
    error: String?,
    onPhoneNumberChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // May be null when no software keyboard controller is available, in which case the Done action
    // does nothing.
    val controller = LocalSoftwareKeyboardController.current
    OutlinedTextField(
        value = phoneNumber,
        onValueChange = { newValue ->
            // Filtrar solo números
            if (newValue.all { it.isDigit() }) {
                // An edit containing any non-digit, such as "12a" or "+34", is dropped and the
                // field keeps showing the old phoneNumber; an empty string passes because all() is
                // true on empty input, so clearing the field still works.
                onPhoneNumberChanged(newValue)
            }
        },
        modifier = modifier,
        leadingIcon = if (prefix.isNotEmpty()) {
            { Text(text = prefix, style = MaterialTheme.typography.bodyLarge) }
        } else {
            // With an empty prefix there is no leading slot at all, so the number starts at the
            // field's edge.
            null
        },
        supportingText = if (error != null) {
            { Text(text = error, color = MaterialTheme.colorScheme.error) }
        } else {
            // No supporting text when there is no error; isError uses the same null check, so the
            // message and the red styling always appear together.
            null
        },
        isError = error != null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                controller?.hide()
            },
        ),
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            errorContainerColor = Color.Transparent,
            focusedIndicatorColor = com.valnezo.pnp.ui.themes.getColorFromAttribute(R.attr.text_weaker),
            unfocusedIndicatorColor = com.valnezo.pnp.ui.themes.getColorFromAttribute(R.attr.text_weaker),
        ),
    )
}

/**
 * A read-only text field that opens a menu of the list's entries and reports the chosen position,
 * not the text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CountryDropdown(
    list: List<String>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    // Only the open or closed state is kept here; the shown selection comes entirely from
    // selectedIndex.
    var expanded by remember { mutableStateOf(false) }
    // getOrNull keeps a bad index from throwing: with two items, selectedIndex 3 or -1 shows an
    // empty field.
    val selectedText = list.getOrNull(selectedIndex) ?: ""

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier,
    ) {
        // menuAnchor ties the menu's position to this field, and readOnly means the text can only
        // change by picking an item.
        OutlinedTextField(
            value = selectedText,
            onValueChange = {},
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            readOnly = true,
            leadingIcon = leadingIcon,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
        // Dismissing by tapping outside only closes the menu and does not call onSelected.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(getColorFromAttribute(R.attr.background_secondary)),
        ) {
            // Each item reports its zero-based index and then closes the menu; if the list has
            // duplicate strings, they are still told apart by index.
            list.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = { Text(text = item) },
                    onClick = {
                        onSelected(index)
                        expanded = false
                    },
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ScheduleCallScreenPreview() {
    PnpTheme {

    }
}

@Preview(showBackground = true)
@Composable
private fun ScheduleCallScreenPlaceCallPreview() {
    PnpTheme {

    }
}
