/*
 * Sends the app to the login-method screen with going back blocked, shaped as a Unit callback.
 */
package com.valnezo.pnp.ui.main

import androidx.navigation.findNavController
import com.valnezo.pnp.ui.auth.loginMethod.LoginMethodFragment

class ForceLoginNavigator(
    private val activity: MainActivity,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        LoginMethodFragment.navigateAndBlockGoingBack(
            activity.binding.navigationHost.findNavController()
        )
    }
}
