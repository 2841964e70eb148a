/*
 * Navigates to the "loginMethod" route through navigateSafe and builds its argument bundle, either
 * from inside the app or from deep link arguments.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.valnezo.pnp.ui.helpers.navigateSafe

object LoginMethodNavigation {
    const val DEEP_LINK_LOGIN_TYPE = "login"
    const val DEEP_LINK_LOGIN_METHOD = "loginMethod"
    const val DEEP_LINK_LOGIN_EMAIL = "email"
    const val BLOCK_GO_BACK = "CanGoBack"

    /**
     * Always passes a bundle holding only BLOCK_GO_BACK set to true.
     */
    fun navigateAndBlockGoingBack(
        navController: NavController,
    ) {
        navController.navigateSafe(
            "loginMethod",
            bundleOf(BLOCK_GO_BACK to true)
        )
    }


    fun navigateByDeepLink(
        navController: NavController,
        loginTypeArg: String,
        loginMethodArg: String?,
        loginEmailArg: String?,
    ) {
        // The flag is false only when loginTypeArg is exactly "f"; null method and email arguments
        // still go into the bundle as null values.
        navController.navigateSafe(
            "loginMethod",
            bundleOf(
                BLOCK_GO_BACK to (loginTypeArg != "f"),
                DEEP_LINK_LOGIN_METHOD to loginMethodArg,
                DEEP_LINK_LOGIN_EMAIL to loginEmailArg
            )
        )
    }
}
