/*
 * Opens the video details dialog by packing scenario, folder, store type, group card click action
 * and theme into a bundle under the shared key constants. The three overloads differ in whether
 * they start from a Fragment or a NavController, and whether the values come as separate
 * parameters or in a VideoDetailsBottomSheetViewArgs. The receiving side must read the bundle with
 * these same keys.
 */
package com.valnezo.pnp.ui.store.videoDetails

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.store.itemList.StoreItem

/**
 * The keys are public constants so the destination can read back the same entries it was sent.
 */
object VideoDetailsBottomSheetFragmentNavigation {
    const val KEY_SCENARIO_ID = "SCENARIO_ID"
    const val KEY_FOLDER_ID = "FOLDER_ID"
    const val KEY_STORE_TYPE = "STORE_TYPE"
    const val KEY_GROUP_CARD_ON_CLICK = "GROUP_CARD_ON_CLICK"
    const val KEY_THEME_ID = "THEME_ID"
    const val KEY_JOURNEY_ACTION = "JOURNEY_ACTION"

    /**
     * Gets the NavController from the Fragment, so the Fragment must sit in a navigation host when
     * this is called. bundleOf throws if a value's type cannot be stored in a Bundle.
     */
    fun navigate(
        source: Fragment,
        scenarioId: ScenarioId,
        folderId: String,
        storeType: StoreProductType,
        groupCardOnClick: StoreItem.OnClick?,
        themeId: String? = null,
    ) {
        source.findNavController()
            .navigateSafe(
                "videoDetailsDialog",
                bundleOf(
                    KEY_SCENARIO_ID to scenarioId,
                    KEY_FOLDER_ID to folderId,
                    KEY_STORE_TYPE to storeType,
                    KEY_GROUP_CARD_ON_CLICK to groupCardOnClick,
                    KEY_THEME_ID to themeId,
                )
            )
    }

    /**
     * Copies the args object field by field into the same keys as the overload above.
     */
    fun navigate(
        source: Fragment, args: VideoDetailsBottomSheetViewArgs
    ) {
        source.findNavController()
            .navigateSafe(
                "videoDetailsDialog",
                bundleOf(
                    KEY_SCENARIO_ID to args.scenarioId,
                    KEY_FOLDER_ID to args.folderId,
                    KEY_STORE_TYPE to args.storeType,
                    KEY_GROUP_CARD_ON_CLICK to args.groupCardOnClick,
                    KEY_THEME_ID to args.themeId,
                )
            )
    }

    /**
     * For callers that already hold a NavController. It is the only overload that puts the journey
     * step in the bundle, under KEY_JOURNEY_ACTION.
     */
    fun navigate(
        navController: NavController,
        scenarioId: ScenarioId,
        folderId: String,
        storeType: StoreProductType,
        groupCardOnClick: StoreItem.OnClick?,
        themeId: String? = null,
        journeyStep: JourneyStepAction? = null,
    ) {
        navController.navigateSafe(
            "videoDetailsDialog",
            bundleOf(
                KEY_SCENARIO_ID to scenarioId,
                KEY_FOLDER_ID to folderId,
                KEY_STORE_TYPE to storeType,
                KEY_GROUP_CARD_ON_CLICK to groupCardOnClick,
                KEY_THEME_ID to themeId,
                KEY_JOURNEY_ACTION to journeyStep,
            )
        )
    }
}
