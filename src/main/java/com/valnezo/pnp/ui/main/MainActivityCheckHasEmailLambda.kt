/*
 * Takes a username and email pair and opens the account update destination with both values and an
 * update flag set to true. It does this only when the navigation controller is not already on the
 * account creation destination.
 */
package com.valnezo.pnp.ui.main

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.navigateSafe

class MainActivityCheckHasEmailLambda(
    private val activity: MainActivity,
    private val navController: NavController,
) : (Pair<String, String>) -> Unit {
    override fun invoke(pair: Pair<String, String>) {
        val (username, email) = pair
        // The argument keys are read from string resources, so the update screen must look up the
        // same resources to find these values.
        val bundle =
            bundleOf(
                activity.getString(R.string.argument_email) to email,
                activity.getString(R.string.argument_username) to username,
                activity.getString(R.string.argument_update_user) to true
            )
        // Account creation already collects these details, so only redirect from elsewhere
        if (navController.currentDestination?.id != R.id.createAccount) {
            navController.navigateSafe(R.id.updateAccount, bundle)
        }
    }
}
