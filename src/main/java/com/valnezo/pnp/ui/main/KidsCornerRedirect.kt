/*
 * Sends kids-mode users from the parent section to the kids corner when asked, unless the activity
 * was opened with intent data.
 */
package com.valnezo.pnp.ui.main

import androidx.navigation.NavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.UserMode
import com.valnezo.pnp.ui.helpers.navigateSafe

class KidsCornerRedirect(
    private val activity: MainActivity,
    private val userMode: UserMode?,
    private val navController: NavController,
) : (Boolean) -> Unit {
    override fun invoke(shouldRedirect: Boolean) {
        // Any non-null intent data counts as a deeplink, whatever it holds, and suppresses the
        // redirect.
        val deeplink = activity.intent?.data != null
        // any deeplink should not go to the kids corner
        if (!deeplink && shouldRedirect && userMode == UserMode.KIDS) {
            navController.navigateSafe(R.id.parentSectionToKidsCorner)
        }
    }
}
