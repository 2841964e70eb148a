/*
 * Renders a generic error-and-retry screen only while the injected owner's observed state has
 * showRetryError set. A one-time effect collects that state into local Compose state, and the
 * retry button calls the owner's retryAll.
 */
package com.valnezo.pnp.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R
import com.valnezo.pnp.error.ErrorScreenStateOwner
import org.koin.compose.koinInject

@Composable
fun ErrorLocalScreenWrapper(
    errorScreenStateOwner: ErrorScreenStateOwner = koinInject()
) {
    val showRetryError = remember {mutableStateOf(false)}

    // Keyed on Unit, so collection starts once and is not restarted on recomposition.
    LaunchedEffect(Unit) {
        errorScreenStateOwner.observeState().collect { state ->
            showRetryError.value = state.showRetryError
        }
    }

    if (showRetryError.value) {
        val errorRetryLabel = stringResource(id = R.string.generic_error_lbl)
        val retryButtonText = stringResource(id = R.string.generic_retry_lbl)
        ErrorLocalScreen(
            message = errorRetryLabel,
            retryButtonText = retryButtonText,
            onRetryClick = errorScreenStateOwner::retryAll
        )
    }
}
