/*
 * Registers the "scheduleCallFragment" route, which reads a person id, a verdict-update flag and a
 * call type from the entry's navigation bundle, then renders ScheduleCallScreenWrapper inside
 * PnpTheme. Navigation and platform dialogs are wrapped as lambdas in
 * ScheduleCallNavigationCallbacks, so the screen never calls the nav controller or Android dialogs
 * itself. If any of the three arguments cannot be read, nothing is rendered for that entry.
 */
package com.valnezo.pnp.ui.scheduleCall.compose

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Build
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerNavigation
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme
import java.time.ZonedDateTime

fun NavGraphBuilder.scheduleCallDestination(scope: AppNavGraphScope) {
    composable("scheduleCallFragment") { backStackEntry ->
        val context = LocalContext.current
        // Extract arguments from backStackEntry
        val persoId = backStackEntry.getNavBundle()?.let {
            // API 33 added the typed getSerializable overload; older releases use the deprecated
            // untyped call with a safe cast, which gives null when the type does not match.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("KEY_PERSO_ID", PersoId::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("KEY_PERSO_ID") as? PersoId
            }
        } ?: return@composable

        // getBoolean returns false for an absent key, so only a null bundle ends composition here.
        val isVerdictUpdate =
            backStackEntry.getNavBundle()?.getBoolean("IS_VERDICT_UPDATE") ?: return@composable

        val callType = backStackEntry.getNavBundle()?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("KEY_CALL_TYPE", AudioPlayerNavigation.CallType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("KEY_CALL_TYPE") as? AudioPlayerNavigation.CallType
            }
        } ?: return@composable

        // Keying remember on scope keeps the same lambda instances across recompositions while the
        // scope is unchanged.
        val onNavigateUp: () -> Unit = remember(scope) {
            {
                scope.navController.navigateUp()
            }
        }
        // The view model is told a call was scheduled before the screen is popped.
        val onGoBack: () -> Unit = remember(scope) {
            {
                scope.mainActivityViewModel.onCallScheduled()
                scope.navController.navigateUp()
            }
        }
        // The request is stored in the previous entry's saved state under "VERDICT_UPDATE_CALL" so
        // the screen below can read it after navigateUp; with no previous entry the value is
        // dropped.
        val onGoBackToPlayer: (PendingCallRequestDto) -> Unit = remember(scope) {
            { livePerso: PendingCallRequestDto ->
                scope.navController.previousBackStackEntry?.savedStateHandle?.set(
                    "VERDICT_UPDATE_CALL",
                    livePerso
                )
                scope.navController.navigateUp()
            }
        }
        // java.time months are 1-based and DatePickerDialog months are 0-based, so March is passed
        // as 2; onDateSet gets the dialog's 0-based month back unchanged.
        val onShowDatePicker: (ZonedDateTime, (Int, Int, Int) -> Unit) -> Unit = remember(context) {
            { current: ZonedDateTime, onDateSet: (Int, Int, Int) -> Unit ->
                val d = DatePickerDialog(
                    context,
                    { _, year, month, dayOfMonth -> onDateSet(year, month, dayOfMonth) },
                    current.year,
                    current.monthValue - 1,
                    current.dayOfMonth
                )
                // A minimum one second before now blocks past days in the picker.
                d.datePicker.minDate = System.currentTimeMillis() - 1000
                d.show()
            }
        }
        // The final true selects 24-hour mode.
        val onShowTimePicker: (Int, Int, (Int, Int) -> Unit) -> Unit = remember(context) {
            { h: Int, m: Int, onTimeSet: (Int, Int) -> Unit ->
                TimePickerDialog(
                    context,
                    { _, hourOfDay, minute -> onTimeSet(hourOfDay, minute) },
                    h,
                    m,
                    true
                ).show()
            }
        }

        val navigationCallbacks = ScheduleCallNavigationCallbacks(
            onNavigateUp = onNavigateUp,
            onGoBack = onGoBack,
            onGoBackToPlayer = onGoBackToPlayer,
            onShowDatePicker = onShowDatePicker,
            onShowTimePicker = onShowTimePicker
        )

        PnpTheme {
            ScheduleCallScreenWrapper(
                navigationCallbacks,
                persoId,
                callType,
                isVerdictUpdate
            )
        }
    }
}
