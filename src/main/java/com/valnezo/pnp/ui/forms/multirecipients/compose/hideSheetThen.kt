package com.valnezo.pnp.ui.forms.multirecipients.compose

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Hide the sheet then run the given block.
 */
suspend fun hideSheetThen(
    sheetState: SheetState,
    after: () -> Unit,
    allowSheetHide: MutableState<Boolean>
) {
    allowSheetHide.value = true
    sheetState.hide()
    // Runs only after hide() returns, and is skipped if hiding is cancelled or throws.
    after()
}
