/*
 * Bridges the Kinder completion dialog to its view model. It collects the model's state flow into
 * Compose state and maps the profile fields onto the dialog, using blanks when the profile is
 * absent. User edits, consent toggles, saving and phone verification all go back to the model as
 * callbacks. A dismiss is triggered through the navigation callbacks when the state asks for it.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.ui.partnership.kinder.KinderCompleteDialogViewModel
import com.valnezo.pnp.ui.partnership.kinder.KinderCompleteViewState
import com.valnezo.pnp.ui.themes.PnpTheme
import java.time.ZoneOffset
import java.util.Objects
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun KinderCompleteDialogScreenWrapper(
    showDialog: Boolean,
    isCompact: Boolean,
    navigationCallbacks: KinderCompleteDialogNavigationCallbacks,
    model: KinderCompleteDialogViewModel = koinViewModel()
) {
    // Before the flow emits, a default state stands in, so the profile is null and the text fields
    // render empty.
    val state by model.observeState().collectAsState(initial = KinderCompleteViewState())

    LaunchedEffect(key1 = state) {
        Objects.toString(state)
    }

    // Keyed on the flag alone, this reruns only when it changes, so onDismiss fires once each time
    // it turns true, not on every state emission.
    LaunchedEffect(key1 = state.shouldDismiss) {
        if (state.shouldDismiss) {
            navigationCallbacks.onDismiss()
        }
    }

    // The birthday becomes the instant of its midnight in UTC; Cancel dismisses only when the
    // full-screen dialog is not shown.
    KinderCompleteDialog(
        email = state.profile?.email?.value ?: "",
        firstName = state.profile?.firstName?.value ?: "",
        lastName = state.profile?.lastName?.value ?: "",
        dateOfBirth = state.profile?.birthday?.atStartOfDay(ZoneOffset.UTC)?.toInstant(),
        isCompact = isCompact,
        onFirstNameChanged = { model.onFirstNameChange(it) },
        onPnpMarketingConsentChanged = { model.updatePnpMarketingConsent(it) },
        onKinderMarketingConsentChanged = { model.updateKinderMarketingConsent(it) },
        onKinderProfilingConsentChanged = { model.updateKinderProfilingConsent(it) },
        onDateOfBirthChanged = { model.onDateOfBirthChange(it) },
        onLastNameChanged = { model.onLastNameChange(it) },
        showPnpMarketingConsent = state.showPnpMarketingConsent,
        onSavePressed = { terms, termsRefused -> model.updateUser(terms, termsRefused) },
        onCancelPressed = { if (!showDialog) navigationCallbacks.onDismiss() },
        displayPostMessage = state.hasPendingRequest,
        showFullScreenDialog = showDialog,
        namMarket = state.namMarket,
        namConsents = state.namConsents,
        phone = state.profile?.phoneNumber,
        onVerifyPhonePressed = {
            model.submitNam(it)
        },
        displayError = state.hasSaveFailed
    )
}

@Preview(showBackground = true)
@Composable
private fun KinderCompleteDialogPreview() {
    PnpTheme {

    }
}
