/*
 * Sends a saved creation to the matching player screen as a serializable PersoDetails under one
 * bundle key, and gives the destination fragment extension functions that read that same argument
 * back. Navigation writes the bundle and the readers unpack it, so the readers work only in a
 * fragment reached through openDetails or given an equal bundle. Each reader branches on API level
 * because the typed getSerializable overload exists only from API 33; older levels use the untyped
 * call plus a safe cast.
 */
package com.valnezo.pnp.ui.myCreations

import android.content.Context
import android.os.Build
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
import com.valnezo.pnp.ui.helpers.capitalizeAllWords
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.video.PlayerConfiguration
import com.valnezo.pnp.video.PlayerType

object MyCreationFlowNavigation {

    /**
     * The writer and every reader share this key; renaming it on one side makes the lookups return
     * null and the readers throw.
     */
    const val PERSO_DETAILS = "PERSO_DETAILS"

    /**
     * Resolves the fragment's NavController first, so it must be called while the fragment sits in
     * a navigation host, or findNavController throws.
     */
    fun openDetails(source: Fragment, persoDetails: PersoDetails) {
        openDetails(source.findNavController(), persoDetails)
    }

    fun openDetails(navController: NavController, persoDetails: PersoDetails) {
        // The video product types open the video player. CALL opens the audio player with the same
        // bundle; the story, conversation and draft types have no player here.
        when(persoDetails.persoProductType) {
            PersoProductType.MULTI_VIDEO,
            PersoProductType.VIDEO,
            PersoProductType.MULTI_DEVICE,
            PersoProductType.VIDEO_CALL -> toVideoDetails(navController, persoDetails)
            PersoProductType.CALL -> navController.navigateSafe(
                    R.id.action_parentCorner_to_audioPlayer,
                    bundleOf(PERSO_DETAILS to persoDetails)
            )
            // These types leave the back stack unchanged, so a tap on such an item does nothing.
            PersoProductType.STORY,
            PersoProductType.CONVERSATION,
            PersoProductType.DRAFT -> Unit
        }
    }

    /**
     * Shared route for the four video types; the player fragment reads the bundle back through
     * getConfiguration to choose its player type.
     */
    private fun toVideoDetails(controller: NavController, details: PersoDetails) {
        controller.navigateSafe(
                R.id.action_parentCorner_to_player,
                bundleOf(PERSO_DETAILS to details)
        )
    }

    /**
     * requireArguments throws IllegalStateException when there are no arguments. When the key is
     * absent or holds another type, the chain yields null and the trailing !! throws
     * NullPointerException.
     */
    fun Fragment.getPersoId(): PersoId {
        return if (Build.VERSION.SDK_INT >= 33)  {
            requireArguments().getSerializable(PERSO_DETAILS, PersoDetails::class.java)
        } else {
            requireArguments().getSerializable(PERSO_DETAILS) as? PersoDetails
        }?.persoId!!
    }

    /**
     * Same lookup as getPersoId but returns scenarioId; the !! covers the whole chain, so missing
     * details or a null scenarioId both throw.
     */
    fun Fragment.getScenarioId(): ScenarioId {
        return if (Build.VERSION.SDK_INT >= 33)  {
            requireArguments().getSerializable(PERSO_DETAILS, PersoDetails::class.java)
        } else {
            requireArguments().getSerializable(PERSO_DETAILS) as? PersoDetails
        }?.scenarioId!!
    }

    /**
     * Maps the stored type onto store categories: the three video variants collapse, e.g.
     * MULTI_DEVICE becomes StoreProductType.VIDEO, and STORY becomes the plural STORIES.
     */
    fun Fragment.getStoreProductType(): StoreProductType {
        return if (Build.VERSION.SDK_INT >= 33)  {
                requireArguments().getSerializable(PERSO_DETAILS, PersoDetails::class.java)
            } else {
                requireArguments().getSerializable(PERSO_DETAILS) as? PersoDetails
        }?.persoProductType!!.let { persoProductType ->
            when (persoProductType) {
                PersoProductType.VIDEO_CALL -> StoreProductType.VIDEO_CALL
                PersoProductType.MULTI_VIDEO,
                PersoProductType.MULTI_DEVICE,
                PersoProductType.VIDEO -> StoreProductType.VIDEO
                PersoProductType.CALL -> StoreProductType.CALL
                PersoProductType.STORY -> StoreProductType.STORIES
                PersoProductType.CONVERSATION -> StoreProductType.CONVERSATION
                PersoProductType.DRAFT -> StoreProductType.DRAFT
            }
        }
    }

    /**
     * Most labels come from the enum constant's own name passed through capitalizeAllWords. Only
     * VIDEO_CALL reads a string resource, so only that label follows the device language.
     */
    fun StoreProductType.getTitle(context: Context): String {
        return when(this) {
            StoreProductType.VIDEO -> this.name.capitalizeAllWords()
            StoreProductType.CALL -> this.name.capitalizeAllWords()
            StoreProductType.VIDEO_CALL -> context.getString(R.string.my_creations_video_call_lbl).capitalizeAllWords()
            StoreProductType.STORIES,
            StoreProductType.CONVERSATION,
            StoreProductType.DRAFT -> this.name.capitalizeAllWords()
        }
    }

    /**
     * This returns the player configuration.
     * Note this can just be called in [VideoPlayerFragment]; CALL or missing details throw.
     */
    fun Fragment.getConfiguration(): PlayerConfiguration {
        // This reader has no !!. Missing details give a null type that falls to else, so the
        // failure is IllegalArgumentException rather than NullPointerException.
        return if (Build.VERSION.SDK_INT >= 33)  {
            requireArguments().getSerializable(PERSO_DETAILS, PersoDetails::class.java)
        } else {
            requireArguments().getSerializable(PERSO_DETAILS) as? PersoDetails
        }?.persoProductType.let { persoProductType ->
            when (persoProductType) {
                PersoProductType.VIDEO_CALL -> PlayerConfiguration(
                    type = PlayerType.VIDEO_CALL)
                // VIDEO and MULTI_VIDEO share one player type; only VIDEO_CALL and MULTI_DEVICE
                // get their own.
                PersoProductType.VIDEO,
                PersoProductType.MULTI_VIDEO -> PlayerConfiguration(
                    type = PlayerType.VIDEO)
                PersoProductType.MULTI_DEVICE -> PlayerConfiguration(
                    type = PlayerType.MULTI_DEVICE)
                else -> throw IllegalArgumentException("configuration can just be accessed in VideoPlayerFragment")
            }
        }
    }

    /**
     * True only for plain VIDEO: MULTI_VIDEO, MULTI_DEVICE and VIDEO_CALL give false. Missing
     * details also give false instead of throwing, since null is not equal to VIDEO.
     */
    fun Fragment.isPersoProductVideo(): Boolean {
        return if (Build.VERSION.SDK_INT >= 33)  {
            requireArguments().getSerializable(PERSO_DETAILS, PersoDetails::class.java)
        } else {
            requireArguments().getSerializable(PERSO_DETAILS) as? PersoDetails
        }?.persoProductType.let { persoProductType -> persoProductType == PersoProductType.VIDEO }
    }
}
