/*
 * Packs the arguments for the "pronunciation" route into a bundle and navigates there through
 * navigateSafe. The key constants below must match the literal keys that the destination reads
 * back.
 */
package com.valnezo.pnp.ui.pronunciation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.navigateSafe

object ChoosePronunciationNavigation {

    const val NAME = "name"
    const val LOCALE = "locale"

    const val FIRST_NAME_REQUEST_ONLY = "firstNameRequestOnly"

    const val FROM_NAVIGATION_DRAWER = "fromNavigationDrawer"
    const val CALLBACK_ID = "callbackId"

    fun navigate(
        navController: NavController,
        name: RecipientName,
        callbackId: CallbackManager.Identifier,
        fromNavigationDrawer: Boolean = false,
        requestFirstNameOnly: Boolean,
        locale: String? = null,
    ) {
        // A null locale is stored as a null entry, which the destination turns into "en". The name
        // and callbackId entries must be present, or the destination throws.
        navController.navigateSafe(
            "pronunciation",
            bundleOf(
                NAME to name,
                CALLBACK_ID to callbackId,
                FROM_NAVIGATION_DRAWER to fromNavigationDrawer,
                LOCALE to locale,
                FIRST_NAME_REQUEST_ONLY to requestFirstNameOnly,
            )
        )
    }
}
