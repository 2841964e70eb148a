/*
 * Opens the "passRequiredSheet" route through navigateSafe, handing it the lock reason and an
 * optional thumbnail URL in a bundle stored under the two key constants declared here.
 */
package com.valnezo.pnp.ui.premium.passRequired

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.valnezo.pnp.data.perso.OwnerLock
import com.valnezo.pnp.ui.helpers.navigateSafe

object PassRequiredNavigation {
    const val KEY_LOCK = "KEY_LOCK"
    const val KEY_THUMBNAIL_URL = "KEY_THUMBNAIL_URL"

    fun navigate(
        navController: NavController,
        lock: OwnerLock,
        thumbnailUrl: String?,
    ) {
        // A null thumbnailUrl is still put into the bundle under its key, so the key is present
        // even when there is no thumbnail.
        navController.navigateSafe(
            "passRequiredSheet",
            bundleOf(
                KEY_LOCK to lock,
                KEY_THUMBNAIL_URL to thumbnailUrl
            )
        )
    }
}
