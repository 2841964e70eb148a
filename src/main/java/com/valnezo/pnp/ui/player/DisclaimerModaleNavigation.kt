/*
 * Opens the destination routed as "disclaimerMessage" and passes a player feature type and a
 * product type in a Bundle under the two keys declared here. There are two overloads. One starts
 * from a Fragment and looks up its NavController, and the other takes a NavHostController the
 * caller already holds. Both build the same bundle and hand it to navigateSafe.
 */
package com.valnezo.pnp.ui.player

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PlayerFeatureType
import com.valnezo.pnp.ui.helpers.navigateSafe

object DisclaimerModaleNavigation {
    /**
     * The receiving screen must read its arguments with these exact keys.
     */
    const val KEY_FEATURE_TYPE = "type"
    const val KEY_PRODUCT_TYPE = "product_type"

    /**
     * findNavController throws IllegalStateException if the fragment is not inside a navigation
     * host, so call this only from a hosted fragment.
     */
    fun navigate(
        source: Fragment,
        playerFeatureType: PlayerFeatureType,
        productType: PersoProductType
    ) = source.findNavController().navigateSafe(
        "disclaimerMessage", bundleOf(
            KEY_FEATURE_TYPE to playerFeatureType,
            KEY_PRODUCT_TYPE to productType
        )
    )

    fun navigate(
        navHostController: NavHostController,
        playerFeatureType: PlayerFeatureType,
        productType: PersoProductType
    ) =
        navHostController.navigateSafe(
            "disclaimerMessage", bundleOf(
                KEY_FEATURE_TYPE to playerFeatureType,
                KEY_PRODUCT_TYPE to productType
            )
        )
}
