/*
 * Opens the santaMessageMain route from a fragment, passing a single argument in a bundle under a
 * key that the destination reads back.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.ui.helpers.navigateSafe

object SantaMessagesMainFragmentNavigation {
    /**
     * Both keys are shared with santaMessageMainDestination; changing one side alone leaves the
     * destination on its defaults.
     */
    const val KEY_PRODUCT_TYPE = "PRODUCT_TYPE"
    const val KEY_VIDEO_TO_PLAY = "PersoToPlay"

    /**
     * The bundle holds only the product type, so the destination gets a null video.
     */
    fun navigate(source: Fragment, productType: PersoProductType) {
        source.findNavController().navigateSafe(
            "santaMessageMain", bundleOf(
                KEY_PRODUCT_TYPE to productType
            )
        )
    }

    /**
     * The bundle holds only the video, so the destination falls back to the VIDEO product type.
     */
    fun navigate(source: Fragment, videoToPlay: VideoUrl) {
        source.findNavController().navigateSafe(
            "santaMessageMain", bundleOf(
                KEY_VIDEO_TO_PLAY to videoToPlay
            )
        )
    }
}
