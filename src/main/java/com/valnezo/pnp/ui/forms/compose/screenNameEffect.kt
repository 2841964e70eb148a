/*
 * Reports a screen view through onScreenView, doing nothing when screenName is null.
 */
package com.valnezo.pnp.ui.forms.compose

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.screenNameEffect(
    screenName: String?,
    onScreenView: (String) -> Unit
) {
    screenName?.let { onScreenView(it) }
}
