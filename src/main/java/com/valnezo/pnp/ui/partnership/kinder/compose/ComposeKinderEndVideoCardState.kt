/*
 * Holds one Compose state flag, isVisible, which starts false; readers recompose when it changes.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.runtime.mutableStateOf

class ComposeKinderEndVideoCardState {
    val isVisible = mutableStateOf(false)
}
