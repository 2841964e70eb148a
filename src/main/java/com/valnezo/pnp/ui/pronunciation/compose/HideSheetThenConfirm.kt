/*
 * Suspends until the sheet finishes hiding, and only then calls onConfirm.
 */
package com.valnezo.pnp.ui.pronunciation.compose

import androidx.compose.material3.SheetState

internal suspend fun hideSheetThenConfirm(
    sheetState: SheetState,
    onConfirm: () -> Unit,
) {
    sheetState.hide()
    onConfirm()
}
