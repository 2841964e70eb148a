/*
 * Shows a full-screen error overlay driven by the error screen state of ErrorViewModel, with a
 * retry button whose enabled flag and label come from a RetryTimer. One effect copies each button
 * state from the timer into local state. The other starts the view model's error observation and
 * passes each emitted state first to the timer and then to local state. While the error is
 * visible, back exits the app, retry calls retry-all and help opens the help center.
 */
package com.valnezo.pnp.ui.common.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.valnezo.pnp.R
import com.valnezo.pnp.error.ErrorScreenState
import com.valnezo.pnp.error.ErrorType
import com.valnezo.pnp.ui.common.ErrorViewModel
import com.valnezo.pnp.ui.helpers.RetryTimer
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.openHelpCenter
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ErrorScreenWrapper(
    navigationCallbacks: ErrorNavigationCallbacks,
    viewModel: ErrorViewModel = koinViewModel(),
) {
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Remembered so the timer and its coroutine scope last across recompositions instead of being
    // rebuilt each time.
    val retryTimer = remember { RetryTimer(scope) }
    val retryButtonState =
        remember {
            mutableStateOf<RetryTimer.ButtonState?>(null)
        }
    val context = LocalContext.current
    val maintenanceScreenName = stringResource(R.string.maintenance_screen)
    val errorState = remember { mutableStateOf(ErrorScreenState()) }
    // Keyed on Unit, so it starts once when the composable enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        retryTimer.observe().collect {
            retryButtonState.value = it
        }
    }

    LaunchedEffect(Unit) {
        viewModel.observeErrorHandling()
        // A screen view is logged on every emitted state with errorVisible set, not only the first
        // one.
        viewModel.errorScreenState.onEachEvent(owner) { state ->
            retryTimer.onStateChanged(state)
            errorState.value = state
            if (state.errorVisible) {
                viewModel.logScreenView(maintenanceScreenName, this)
            }
        }
    }

    // Back is intercepted only while the error is visible, and otherwise falls through to normal
    // handling.
    BackHandler(errorState.value.errorVisible) {
        navigationCallbacks.onExitApp()
    }

    if (errorState.value.errorVisible) {
        ErrorScreen(
            titleResId(errorState.value)?.let { stringResource(it) },
            messageResId(errorState.value)?.let { stringResource(it) },
            errorState.value.loadingVisible,
            retryButtonState.value?.isEnabled ?: true,
            retryButtonState.value?.text?.formatWith(context) ?: stringResource(R.string.generic_retry_lbl),
            { viewModel.errorHandlingRetryAll() },
            { context.openHelpCenter() },
        )
    }
}

/**
 * Loading takes precedence over the error type, so a NETWORK error being retried shows the
 * retrying title while messageResId still returns the offline text.
 */
private fun titleResId(state: ErrorScreenState): Int? {
    if (state.loadingVisible) {
        return R.string.general_retrying_lbl
    }
    if (state.errorVisible) {
        return when (state.lastErrorType) {
            ErrorType.SERVER -> R.string.alert_something_happened_lbl
            ErrorType.NETWORK -> R.string.generic_no_internet_lbl
            ErrorType.MAINTENANCE -> R.string.general_maintenance_lbl
            null -> null
        }
    }
    return null
}

/**
 * The message depends only on lastErrorType and ignores the loading and visibility flags.
 */
private fun messageResId(state: ErrorScreenState): Int? {
    return when (state.lastErrorType) {
        ErrorType.SERVER -> R.string.generic_connection_error_lbl
        ErrorType.NETWORK -> R.string.alert_offline_txt
        ErrorType.MAINTENANCE -> R.string.general_maintenance_msg_lbl
        null -> null
    }
}
