// Stands in for Microsoft Clarity's Compose modifiers (com.microsoft.clarity:clarity-compose), not served here:
// masking only matters to a recording, and the app records none, so the modifier is left as it is.
package com.microsoft.clarity.modifiers

import androidx.compose.ui.Modifier

fun Modifier.clarityMask(): Modifier = this
