/*
 * Holds composable lambdas that are each built once through composableLambdaInstance and then
 * reused as plain @Composable function values, so every read of a field returns the same object.
 * Three fields draw a single icon: a back arrow, or a globe tinted with the theme's
 * onSurfaceVariant color. The other two fields render ScheduleCallScreen with fixed sample values,
 * one in schedule mode and one in place-call mode, and pass an empty lambda for every callback. No
 * field reads or changes another, so they can be used in any order.
 */
package com.valnezo.pnp.ui.scheduleCall.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerNavigation
import com.valnezo.pnp.ui.scheduleCall.ScheduleViewState

object ComposableSingletonsScheduleCallScreenKt {
    /**
     * The first argument is the key that composableLambdaInstance keeps with the lambda, and false
     * turns tracking off; the result is then cast to the function type that callers expect.
     */
    internal val `lambda$-552370962`: @Composable () -> Unit = composableLambdaInstance(
        -552370962,
        false,
        @Composable {
            // With contentDescription set to null, accessibility services treat the arrow as
            // decorative.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }) as @Composable () -> Unit
    /**
     * Draws the same globe icon as the next field, but as a separate instance under its own key.
     */
    internal val `lambda$2067313723`: @Composable () -> Unit = composableLambdaInstance(
        2067313723,
        false,
        @Composable {
            // The tint is read from MaterialTheme, so the app's colors apply only when this runs
            // inside the app's theme; otherwise the Material defaults are used.
            Icon(
                painter = painterResource(R.drawable.ic_globe),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }) as @Composable () -> Unit
    internal val `lambda$1010950962`: @Composable () -> Unit = composableLambdaInstance(
        1010950962,
        false,
        @Composable {
            Icon(
                painter = painterResource(R.drawable.ic_globe),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }) as @Composable () -> Unit

    // Preview content for scheduling a call, filled with sample data
    internal val `lambda$1461353292`: @Composable () -> Unit = composableLambdaInstance(
        1461353292,
        false,
        @Composable {
            // Both flags are false, which matches the SCHEDULE_CALL type chosen next; the
            // place-call preview below sets isPlaceCall to true alongside PLACE_CALL.
            val scheduleState = ScheduleViewState(
                showScheduledDialog = false,
                isPlaceCall = false
            )
            val callType = AudioPlayerNavigation.CallType.SCHEDULE_CALL
            // localizedMessage and imageUrl are bare nulls, so their inferred type is Nothing?,
            // which still fits the nullable error and imageUrl parameters.
            val localizedMessage = null
            val imageUrl = null
            // indexCountryAvailableSelect is 0, so the first of these three entries, "United
            // States", is selected, which is consistent with the "+1" prefix passed below.
            val countriesAvailable = listOf(
                "United States",
                "Canada",
                "France"
            )
            // indexCountryFlagSelected is 0, so the first of these two entries is selected.
            val countryFlags = listOf(
                "1",
                "2"
            )
            // The phone number, date and time are filled in and terms is true, which gives a
            // completed form.
            ScheduleCallScreen(
                viewState = scheduleState,
                callType = callType,
                error = localizedMessage,
                recipientsName = null,
                imageUrl = imageUrl,
                creationDate = null,
                phoneNumber = "5551234567",
                isoCountryCode = null,
                countryPrefix = "+1",
                flags = countryFlags,
                indexCountryFlagSelected = 0,
                countriesAvailable = countriesAvailable,
                indexCountryAvailableSelect = 0,
                reservedDeliveryDate = "April 2, 2026",
                reservedDeliveryTime = "10:30 AM",
                terms = true,
                onNavigateBack = {  },
                onClickSchedule = {  },
                onPhoneNumberChanged = {  },
                onCountryFlagSelected = {  },
                onCountryAvailableSelected = {  },
                onToggleTerms = {  },
                onOpenTermsLink = {  },
            )
        }) as @Composable () -> Unit

    // Preview content for placing a call right away
    internal val `lambda$1841414395`: @Composable () -> Unit = composableLambdaInstance(
        1841414395,
        false,
        @Composable {
            val state = ScheduleViewState(
                showScheduledDialog = false,
                isPlaceCall = true
            )
            val type = AudioPlayerNavigation.CallType.PLACE_CALL
            val error: String? = null
            val name: String = "Santa"
            val imageUrl: String? = null
            val creationDate: String? = null
            // The empty phone number, date and time and the false terms flag make up an unfilled
            // form, unlike the filled values in the schedule preview.
            val phoneNumber = ""
            val prefix = "+1"

            // Each list holds one item and each index is 0, so both selections stay within range.
            val flags = listOf(
                "1"
            )
            val countryFlag = 0
            val countries = listOf(
                "United States"
            )
            val countriesIndex = 0
            val date = ""
            val time = ""
            val terms = false
            // recipientsName is "Santa" here but null in the schedule preview, so the two previews
            // cover both a named and an unnamed recipient.
            ScheduleCallScreen(
                viewState = state,
                callType = type,
                error = error,
                recipientsName = name,
                imageUrl = imageUrl,
                creationDate = creationDate,
                phoneNumber = phoneNumber,
                isoCountryCode = null,
                countryPrefix = prefix,
                flags = flags,
                indexCountryFlagSelected = countryFlag,
                countriesAvailable = countries,
                indexCountryAvailableSelect = countriesIndex,
                reservedDeliveryDate = date,
                reservedDeliveryTime = time,
                terms = terms,
                onNavigateBack = {  },
                onClickSchedule = {  },
                onPhoneNumberChanged = {  },
                onCountryFlagSelected = {  },
                onCountryAvailableSelected = {  },
                onToggleTerms = {  },
                onOpenTermsLink = {  },
            )
        }) as @Composable () -> Unit
}
