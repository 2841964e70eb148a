/*
 * Sends a perso from the parent corner to the audio player or the video player, putting its
 * PersoDetails into the navigation arguments under one shared key. The Fragment extension
 * properties read that same argument back on the receiving screen to get the perso and scenario
 * ids, the store product type and the player configuration. They work only on a fragment opened
 * through openDetails. Sharing by email is handed straight to ShareByEmailFragment.
 */
package com.valnezo.pnp.ui.parent.perso

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.parent.perso.email.ShareByEmailFragment
import com.valnezo.pnp.video.PlayerConfiguration
import com.valnezo.pnp.video.PlayerType

/**
 * Takes care of the navigation from the parent corner toward the players
 * and reads back the perso details passed to them.
 */
object PersoFlowNavigation {
    fun openDetails(source: PersoFragment, persoDetails: PersoDetails) {
        openDetails(source.findNavController(), persoDetails)
    }

    /**
     * The writers and every reader use this one argument key. Changing it on one side only makes
     * the readers' cast fail.
     */
    private const val PERSO_DETAILS = "PERSO_DETAILS"

    /**
     * CALL goes to the audio player. The four video-like types all reach the same player
     * destination through toVideoDetails.
     */
    fun openDetails(navController: NavController, persoDetails: PersoDetails) {
        when (persoDetails.persoProductType) {
            PersoProductType.CALL -> navigateSafe(
                navController, R.id.action_parentCorner_to_audioPlayer,
                bundleOf(
                    PERSO_DETAILS to persoDetails,
                )
            )
            PersoProductType.VIDEO,
            PersoProductType.VIDEO_CALL -> toVideoDetails(navController, persoDetails)

            PersoProductType.MULTI_DEVICE,
            PersoProductType.MULTI_VIDEO -> toVideoDetails(navController, persoDetails)

        }
    }

    private fun toVideoDetails(controller: NavController, persoDetails: PersoDetails) {
        navigateSafe(
            controller,
            R.id.action_parentCorner_to_player,
            bundleOf(
                PERSO_DETAILS to persoDetails,
            )
        )
    }

    /**
     * Throws if the fragment has no arguments, or if the entry is missing or is not a
     * PersoDetails.
     */
    val Fragment.persoId: PersoId
        get() = (requireArguments().getSerializable(PERSO_DETAILS) as PersoDetails).persoId

    val Fragment.scenarioId: ScenarioId
        get() = (requireArguments().getSerializable(PERSO_DETAILS) as PersoDetails).scenarioId

    fun shareByEmail(source: VideoPlayerFragment, persoId: PersoId, scenarioId: ScenarioId) {
        ShareByEmailFragment.navigate(source, persoId, scenarioId)
    }

    /**
     * MULTI_DEVICE and MULTI_VIDEO are folded into VIDEO, while CALL and VIDEO_CALL keep their own
     * store types.
     */
    val Fragment.storeProductType: StoreProductType
        get() {
            val persoDetails = (requireArguments().getSerializable(PERSO_DETAILS) as PersoDetails)
            return when (persoDetails.persoProductType) {
                PersoProductType.VIDEO,
                PersoProductType.MULTI_DEVICE,
                PersoProductType.MULTI_VIDEO -> StoreProductType.VIDEO
                PersoProductType.CALL -> StoreProductType.CALL
                PersoProductType.VIDEO_CALL -> StoreProductType.VIDEO_CALL
            }
        }

    /**
     * Only the video-like types have a configuration. CALL, which opens the audio player, falls
     * into else and throws. MULTI_VIDEO reuses the VIDEO player type.
     */
    val Fragment.configuration: PlayerConfiguration
        get() {
            val persoDetails = (requireArguments().getSerializable(PERSO_DETAILS) as PersoDetails)
            return when (persoDetails.persoProductType) {
                PersoProductType.VIDEO_CALL -> PlayerConfiguration(
                    PlayerType.VIDEO_CALL
                )
                PersoProductType.VIDEO,
                PersoProductType.MULTI_VIDEO -> PlayerConfiguration(
                    PlayerType.VIDEO
                )
                PersoProductType.MULTI_DEVICE -> PlayerConfiguration(
                    PlayerType.MULTI_DEVICE
                )
                else -> throw IllegalArgumentException("configuration can just be accessed in VideoPlayerFragment")
            }
        }
}
