/*
 * Navigates to login for each non-null emission and ignores null.
 */
package com.valnezo.pnp.ui.main.compose

import kotlinx.coroutines.flow.FlowCollector

internal class LoginNavigationCollector(
    private val wrapperCallbacks: MainScreenWrapperCallbacks,
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        if (value != null) {
            wrapperCallbacks.navigateToLogin()
        }
    }
}
