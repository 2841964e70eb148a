/*
 * Connects ScheduleCallViewModel to the stateless ScheduleCallScreen. It collects the view state,
 * keeps picker, phone and schedule values in remembered local state, and fills that state from
 * one-shot view-model events observed in LaunchedEffect blocks. Country data comes first: the
 * setCountriesList event loads the country DTOs and picks an initial country. Then, depending on
 * the call type, it asks for either the scheduled call or the latest phone number, and the events
 * for those re-select the country and fill in the number and time. Screen callbacks become
 * view-model calls or navigation, and onCountrySelected pushes the chosen country and area code
 * into the view model.
 */
package com.valnezo.pnp.ui.scheduleCall.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.call.CountryDto
import com.valnezo.pnp.data.perso.call.SelectedCountryDto
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ui.helpers.formatDate
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerNavigation
import com.valnezo.pnp.ui.scheduleCall.PhoneNumberErrorMessage
import com.valnezo.pnp.ui.scheduleCall.ScheduleCallViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

const val VERDICT_UPDATE_CALL = "VERDICT_UPDATE_CALL"

@Composable
fun ScheduleCallScreenWrapper(
    navigationCallbacks: ScheduleCallNavigationCallbacks,
    persoId: PersoId,
    callType: AudioPlayerNavigation.CallType,
    forceValidation: Boolean,
    modifier: Modifier = Modifier,
    viewModel: ScheduleCallViewModel = koinViewModel { parametersOf(callType) },
) {
    // Until the view model's flow emits, the screen renders viewModel.initialState; collection
    // follows the lifecycle.
    val viewState by viewModel.observeState().collectAsStateWithLifecycle(viewModel.initialState)
    // Each event subscription below is bound to this lifecycle owner through onEachEvent.
    val owner = LocalLifecycleOwner.current

    // Local UI states
    var errorToShow by remember { mutableStateOf<String?>(null) }
    var avatarUrl by remember { mutableStateOf<String?>(null) }
    var phoneNumber by remember { mutableStateOf("") }
    var phoneNumberError by remember { mutableStateOf<String?>(null) }
    
    // Country states
    var countriesDto by remember { mutableStateOf<List<CountryDto>>(emptyList()) }
    var countries by remember { mutableStateOf<List<String>>(emptyList()) }
    var countryIndex by remember { mutableIntStateOf(0) }
    var areaCodes by remember { mutableStateOf<List<String>>(emptyList()) }
    var areaCodeIndex by remember { mutableIntStateOf(0) }
    var countryCodeDisplay by remember { mutableStateOf("") }

    // Scheduling states
    var scheduleInfo by remember { mutableStateOf<String?>(null) }
    var scheduleDisplayText by remember { mutableStateOf<String?>(null) }
    var scheduleDisplayDetail by remember { mutableStateOf<String?>(null) }
    var selectedDate by remember { mutableStateOf("") }
    var selectedTime by remember { mutableStateOf("") }
    // True for every call type except PLACE_CALL and passed to the screen as isValidating; nothing
    // in this function changes it afterwards.
    var isScheduled by remember { mutableStateOf(callType != AudioPlayerNavigation.CallType.PLACE_CALL) }

    // Selects the view model's default country (optionally matching the given country code) and its area codes
    fun selectInitialCountry(countryCode: String?) {
        // A negative index from the view model means there is no default, so the current country
        // and area-code selection stays as it is.
        val initialIndex = viewModel.defaultCountryIndex(countryCode)
        if (initialIndex < 0) return
        countryIndex = initialIndex
        // Reads countriesDto, so it has an effect only after setCountriesList has filled that
        // list; on an empty list onCountrySelected returns early.
        onCountrySelected(
            index = initialIndex,
            countriesList = countriesDto,
            viewModel = viewModel,
            onAreaCodesUpdated = { codes, index, newPrefix ->
                areaCodes = codes
                areaCodeIndex = index
                countryCodeDisplay = newPrefix
            }
        )
    }

    // Event observers
    LaunchedEffect(Unit) {
        viewModel.errorEvent.onEachEvent(owner) {
            // Only RequestError carries a shown message. Any other error becomes an empty string,
            // which still opens the dialog but with a title and no body text.
            errorToShow = if (it is UserError.RequestError) it.message else ""
        }
    }

    LaunchedEffect(Unit) {
        viewModel.goBack.onEachEvent(owner) { navigationCallbacks.onGoBack() }
    }

    LaunchedEffect(Unit) {
        viewModel.goBackToPlayer.onEachEvent(owner) { navigationCallbacks.onGoBackToPlayer(it) }
    }

    LaunchedEffect(Unit) {
        viewModel.assets.onEachEvent(owner) { assets ->
            avatarUrl = assets["place_call_round"]?.value
        }
    }

    LaunchedEffect(Unit) {
        viewModel.showPhoneNumberError.onEachEvent(owner) { error ->
            phoneNumberError = when (error) {
                // The screen receives these fixed keys rather than the enum values.
                PhoneNumberErrorMessage.EMPTY -> "EMPTY"
                PhoneNumberErrorMessage.WRONG -> "WRONG"
            }
            viewModel.showPhoneNumberError.clear()
        }
    }

    LaunchedEffect(Unit) {
        viewModel.recipient.onEachEvent(owner) {
            scheduleInfo = it
        }
    }

    LaunchedEffect(Unit) {
        // countriesDto must be assigned before selectInitialCountry runs, because that function
        // and the later scheduledCall and latestPhoneFetch handlers look countries up in it.
        viewModel.setCountriesList.onEachEvent(owner) { countriesName ->
            countriesDto = viewModel.getCountriesList()
            countries = countriesName
            selectInitialCountry(null)
            // Only RESCHEDULE and PLACE_CALL load earlier data here; their results arrive through
            // the scheduledCall and latestPhoneFetch events observed below.
            when (callType) {
                AudioPlayerNavigation.CallType.RESCHEDULE -> viewModel.loadScheduledCall(persoId)
                AudioPlayerNavigation.CallType.PLACE_CALL -> viewModel.fetchAndUpdateLatestPhoneNumber(persoId)
                else -> Unit
            }
        }
    }

    LaunchedEffect(Unit) {
        viewModel.latestPhoneFetch.onEachEvent(owner) {
            // The fetched country code, if there is one, is passed to the view model's
            // default-country lookup.
            selectInitialCountry(it.countryCode)
            // A null or blank fetched number leaves whatever the user has typed unchanged.
            it.number?.ifBlank { null }?.let { number -> phoneNumber = number }
        }
    }

    LaunchedEffect(Unit) {
        viewModel.scheduledCall.onEachEvent(owner) { call ->
            val index = countriesDto.indexOfFirst { country ->
                country.countryCode.value == call.countryCode
            }
            // If the call's country code is not in the list, the current country selection is
            // kept, but the number and time below are still applied.
            if (index >= 0) {
                countryIndex = index
                onCountrySelected(
                    index = index,
                    countriesList = countriesDto,
                    viewModel = viewModel,
                    onAreaCodesUpdated = { codes, areaIndex, code ->
                        areaCodes = codes
                        areaCodeIndex = areaIndex
                        countryCodeDisplay = code
                    },
                    rescheduleCodeNumber = call.countryCodeNumber
                )
            }
            phoneNumber = call.phoneNumber
            // Converted to the device's default zone so the labels and pickers show local hour and
            // minute.
            val time = call.time.atZone(ZoneId.systemDefault())
            viewModel.selectedTime = time
            selectedDate = time.formatDate()
            selectedTime = formatTime(time.hour, time.minute)
            // Runs after onCountrySelected, which clears rescheduleCodeNumber when the code
            // matches, so the view model ends up holding the call's code number again.
            viewModel.rescheduleCodeNumber = call.countryCodeNumber
        }
    }

    // Restores a date and time the view model already holds. For PLACE_CALL it also requests the
    // recipient, whose event fills scheduleInfo.
    LaunchedEffect(Unit) {
        // Initial setup from model
        viewModel.selectedTime?.let { time ->
            selectedDate = time.formatDate()
            selectedTime = formatTime(time.hour, time.minute)
        }
        
        if (callType == AudioPlayerNavigation.CallType.PLACE_CALL) {
            viewModel.readPersoRecipient(persoId)
        }
    }

    // UI
    ScheduleCallScreen(
        state = viewState,
        type = callType,
        avatarUrl = avatarUrl,
        scheduleInfo = scheduleInfo,
        scheduleDisplayText = scheduleDisplayText,
        scheduleDisplayDetail = scheduleDisplayDetail,
        phoneNumber = phoneNumber,
        phoneNumberError = phoneNumberError,
        countryCode = countryCodeDisplay,
        countries = countries,
        selectedCountryIndex = countryIndex,
        areaCodes = areaCodes,
        selectedAreaCodeIndex = areaCodeIndex,
        selectedDate = selectedDate,
        selectedTime = selectedTime,
        isValidating = isScheduled,
        onNavigateBack = navigationCallbacks.onNavigateUp,
        onPhoneNumberChange = { 
            phoneNumber = it
            phoneNumberError = null
        },
        onCountryChange = { index ->
            countryIndex = index
            onCountrySelected(
                index = index,
                countriesList = countriesDto,
                viewModel = viewModel,
                onAreaCodesUpdated = { codes, areaIndex, code ->
                    areaCodes = codes
                    areaCodeIndex = areaIndex
                    countryCodeDisplay = code
                }
            )
        },
        onAreaCodeChange = { index ->
            areaCodeIndex = index
            val selectedCountry = countriesDto.getOrNull(countryIndex) ?: return@ScheduleCallScreen
            val selectedAreaCode = selectedCountry.areaCodes.getOrNull(index) ?: return@ScheduleCallScreen
            viewModel.setSelectedCountry(SelectedCountryDto(selectedAreaCode, selectedCountry.countryCode, selectedCountry.name))
            countryCodeDisplay = "+$selectedAreaCode"
        },
        onDateClick = {
            viewModel.selectedTime?.let { time ->
                navigationCallbacks.onShowDatePicker(time) { year, month, dayOfMonth ->
                    viewModel.onDateSelected(year, month, dayOfMonth)
                    // Reads the value again after onDateSelected, so the label shows what the view
                    // model actually stored.
                    viewModel.selectedTime?.let {
                        selectedDate = it.formatDate()
                    }
                }
            }
        },
        onTimeClick = {
            viewModel.selectedTime?.let { time1 ->
                navigationCallbacks.onShowTimePicker(time1.hour, time1.minute) { hourOfDay, minute ->
                    val time = viewModel.selectedTime ?: ZonedDateTime.now()
                    val pickedTime = time.withHour(hourOfDay).withMinute(minute)
                    val result1 = hourOfDay
                    val result2 = minute
                    // A pick earlier than now is replaced by the current hour and the next minute,
                    // capped at 59. Example: at 14:20 a pick of 09:00 on today's date gives 14:21,
                    // and at 14:59 it gives 14:59. The comparison uses the date already in
                    // selectedTime, so a pick on a later day is kept.
                    val (showHour, showMinute) = if (pickedTime < ZonedDateTime.now()) {
                        ZonedDateTime.now().hour to minOf(59, ZonedDateTime.now().minute + 1)
                    } else {
                        result1 to result2
                    }
                    
                    // The view model and the label both get the adjusted values, so they always
                    // match.
                    viewModel.onTimeSelected(hour = showHour, minute = showMinute)
                    selectedTime = formatTime(showHour, showMinute)
                }
            }
        },
        onValidateClick = {
            phoneNumberError = null
            viewModel.validateNumber(persoId, phoneNumber, forceValidation)
        },
        modifier = modifier
    )

    // Error Dialog
    errorToShow?.let { error ->
        AlertDialog(
            onDismissRequest = { errorToShow = null },
            confirmButton = {
                TextButton(
                    onClick = { errorToShow = null },
                    content = { Text("OK") }
                )
            },
            title = { Text("Error") },
            text = error.takeIf { it.isNotEmpty() }?.let { message -> @Composable { Text(message) } }
        )
    }
}

/**
 * Selects the country at index, first with its first area code. If rescheduleCodeNumber matches
 * one of that country's codes, it selects that code instead. Updated codes, the chosen index and a
 * "+"-prefixed display string are reported through onAreaCodesUpdated.
 */
private fun onCountrySelected(
    index: Int,
    countriesList: List<CountryDto>,
    viewModel: ScheduleCallViewModel,
    onAreaCodesUpdated: (areaCodes: List<String>, defaultIndex: Int, display: String) -> Unit,
    rescheduleCodeNumber: String? = null,
) {
    val countryCode = countriesList.getOrNull(index)
    // An out-of-range index or a country with no area codes returns before touching the view model
    // or the callback, so the caller's countryIndex change stands alone.
    val firstLetter = countryCode?.areaCodes?.firstOrNull() ?: return
    // The flag is true only when the country has exactly one area code.
    val countryCodePrefixVisibility = countryCode.areaCodes.size == 1
    viewModel.setCountyCodeNumbersVisibility(countryCodePrefixVisibility)
    viewModel.setSelectedCountry(SelectedCountryDto(firstLetter, countryCode.countryCode, countryCode.name))
    
    // Check if we should switch to a specific codeNumber (Reschedule mode)
    val indexInCodes = rescheduleCodeNumber?.let {
        // Area codes are compared without the plus sign, so "+44" is matched as "44"; no match
        // gives null.
        countryCode.areaCodes.indexOf(it.removePrefix("+"))
            .takeIf { i -> i >= 0 }
    }

    // Example: with codes ["1", "1242"] and reschedule code "+1242" this reports index 1 and
    // "+1242"; without a match it reports 0 and "+1".
    onAreaCodesUpdated(
        countryCode.areaCodes, // Keep all codes in the picker
        indexInCodes ?: 0,     // Select specific one by default if it matches
        "+${countryCode.areaCodes.getOrNull(indexInCodes ?: 0) ?: firstLetter}"
    )

    // On a match the view model's selection is overwritten with the matched code, and its
    // rescheduleCodeNumber is set to null.
    if (indexInCodes != null) {
        viewModel.setSelectedCountry(SelectedCountryDto(countryCode.areaCodes[indexInCodes], countryCode.countryCode, countryCode.name))
        viewModel.rescheduleCodeNumber = null
    }
}

private fun formatTime(hour: Int, minute: Int): String {
    // Formats in 12-hour form with an AM/PM marker from the default locale, so 14:05 gives "02:05
    // PM" in English. LocalTime.of throws if the hour is outside 0–23 or the minute outside 0–59.
    val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.getDefault())
    return LocalTime.of(hour, minute).format(formatter)
}
