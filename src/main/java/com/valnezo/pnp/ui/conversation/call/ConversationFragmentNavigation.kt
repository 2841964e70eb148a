/*
 * Requests navigation to the "talkToSanta" destination through navigateSafe, starting from either
 * a Fragment's own nav controller or a NavHostController passed in. Both overloads build the same
 * argument bundle: the PersoId under KEY_PERSO_ID and the entry point's enum name under
 * KEY_ENTRY_POINT.
 */
package com.valnezo.pnp.ui.conversation.call

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.analytics.tts.TtsEntryPoint
import com.valnezo.pnp.ui.helpers.navigateSafe

object ConversationFragmentNavigation {
    /**
     * The entry point travels as its enum name string, so whoever reads KEY_ENTRY_POINT must map
     * it back to TtsEntryPoint; it defaults to PERSO_ITEM_DETAIL.
     */
    fun navigate(source: Fragment, persoId: PersoId, entryPoint: TtsEntryPoint = TtsEntryPoint.PERSO_ITEM_DETAIL) {
        source.findNavController().navigateSafe(
            "talkToSanta",
            bundleOf(
                KEY_PERSO_ID to persoId,
                KEY_ENTRY_POINT to entryPoint.name
            )
        )
    }
    fun navigate(navHostController: NavHostController, persoId: PersoId, entryPoint: TtsEntryPoint = TtsEntryPoint.PERSO_ITEM_DETAIL) {
        navHostController.navigateSafe(
            "talkToSanta",
            bundleOf(
                KEY_PERSO_ID to persoId,
                KEY_ENTRY_POINT to entryPoint.name
            )
        )
    }

    /**
     * The two bundle keys written by both navigate overloads.
     */
    internal const val KEY_PERSO_ID = "KEY_PERSO_ID"
    internal const val KEY_ENTRY_POINT = "KEY_ENTRY_POINT"
}
