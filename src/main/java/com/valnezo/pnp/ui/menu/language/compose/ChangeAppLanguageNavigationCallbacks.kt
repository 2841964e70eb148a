/*
 * Bundles the relaunch and dismiss actions the language screen calls to navigate.
 */
package com.valnezo.pnp.ui.menu.language.compose

data class ChangeAppLanguageNavigationCallbacks(
    val onRelaunchApp: () -> Unit,
    val onDismiss: () -> Unit
)
