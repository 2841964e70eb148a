/*
 * Waits for the sheet's hide animation to finish before calling onDismiss.
 */
package com.valnezo.pnp.ui.pronunciation.compose

import androidx.compose.material3.SheetState

internal suspend fun hideSheetThenDismiss(
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    sheetState.hide()
    onDismiss()
}
