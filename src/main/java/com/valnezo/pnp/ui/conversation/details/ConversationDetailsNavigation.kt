/*
 * Navigates to the conversation details route and passes the perso id in a bundle under
 * KEY_PERSO_ID, which the destination reads back using the same key.
 */
package com.valnezo.pnp.ui.conversation.details

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ui.helpers.navigateSafe

object ConversationDetailsNavigation {
    const val KEY_PERSO_ID = "PERSO_ID"

    fun navigate(
        navController: NavController,
        persoId: PersoId
    ) {
        navController.navigateSafe(
            navDirections = "conversationDetails",
            args = bundleOf(KEY_PERSO_ID to persoId)
        )
    }
}
