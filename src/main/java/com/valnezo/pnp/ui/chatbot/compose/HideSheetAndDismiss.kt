/*
 * Hides the sheet first; the callback runs only after hide returns normally.
 */
package com.valnezo.pnp.ui.chatbot.compose

import androidx.compose.material3.SheetState

private suspend fun hideSheetAndDismiss(
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    sheetState.hide()
    onDismiss()
}
