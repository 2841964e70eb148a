/*
 * Wraps a phone number input in a full-width box and passes the number, change callback, masking
 * modifier and dial prefix straight through to it.
 */
package com.valnezo.pnp.ui.forms.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.microsoft.clarity.modifiers.clarityMask
import com.valnezo.pnp.ui.myCreations.calls.compose.PhoneNumberInput

/**
 * Holds no state of its own, so the caller must feed each value from onPhoneNumberChanged back in
 * as phoneNumber.
 */
@Composable
fun KinderPhoneView(
    phoneNumber: String,
    dialPrefix: String,
    onPhoneNumberChanged: (String) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Masked so the phone number is hidden from session recordings
        PhoneNumberInput(
            phoneNumber,
            onPhoneNumberChanged,
            Modifier.clarityMask(),
            dialPrefix,
        )
    }
}

@Preview
@Composable
fun KinderPhoneViewPreview() {
    // Previews the empty-number case with a fixed dial prefix.
    KinderPhoneView(
        phoneNumber = "",
        dialPrefix = "+39",
        onPhoneNumberChanged = { },
    )
}
