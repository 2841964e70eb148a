/*
 * Opens the destination routed as "upsellBottomSheetDialog" from a Fragment, a NavController or a
 * NavHostController, packing its arguments into a Bundle under the KEY_ constants declared at the
 * end of the object. The overloads that take a StoreProductType pick a toolbar title through
 * titleFor, pass a null scenario id and delegate to the full overload for the same navigation
 * source. The full overloads build the bundle themselves. The overloads taking
 * UpsellBottomSheetViewArgs build a different, smaller bundle that adds an origin.
 */
package com.valnezo.pnp.ui.premium.passModal

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.helpers.navigateSafe

object UpsellBottomSheetDialogNavigation {

    /**
     * Derives the toolbar title from storeType and forwards to the full Fragment overload. For
     * example, CALL yields the calls unlock label. showTitle defaults to true here, while the full
     * overloads default it to false.
     */
    fun navigate(
        source: Fragment,
        products: Collection<PnpProductId>,
        storeType: StoreProductType,
        buttonName: String,
        showTitle: Boolean = true,
        scenarioRedirectionId: Int = 0
    ) {
        navigate(
            source = source,
            products = products,
            toolbarTitleResId = titleFor(storeType),
            scenarioId = null,
            storeType = storeType,
            buttonName = buttonName,
            showTitle = showTitle,
            scenarioRedirectionId = scenarioRedirectionId
        )
    }

    /**
     * The argument name navHostController, not only its type, steers this call to the full
     * NavHostController overload rather than the NavController one.
     */
    fun navigate(
        navHostController: NavHostController,
        products: Collection<PnpProductId>,
        storeType: StoreProductType,
        buttonName: String,
        showTitle: Boolean = true,
        scenarioRedirectionId: Int = 0
    ) {
        navigate(
            navHostController = navHostController,
            products = products,
            toolbarTitleResId = titleFor(storeType),
            scenarioId = null,
            storeType = storeType,
            buttonName = buttonName,
            showTitle = showTitle,
            scenarioRedirectionId = scenarioRedirectionId
        )
    }

    /**
     * Writes all seven keys except KEY_ORIGIN. products is copied into a new ArrayList, a
     * Serializable type bundleOf can store, so later changes to the caller's collection do not
     * reach the bundle. A null scenarioId or storeType is stored as a null entry.
     */
    fun navigate(
        source: Fragment,
        products: Collection<PnpProductId>,
        toolbarTitleResId: Int,
        scenarioId: ScenarioId? = null,
        storeType: StoreProductType? = null,
        buttonName: String,
        showTitle: Boolean = false,
        scenarioRedirectionId: Int = 0
    ) {
        source.findNavController().navigateSafe(
            "upsellBottomSheetDialog",
            bundleOf(
                KEY_PNP_PRODUCT_IDS to ArrayList(products),
                KEY_TOOLBAR_TITLE_RES_ID to toolbarTitleResId,
                KEY_SCENARIO_ID to scenarioId,
                KEY_STORE_TYPE to storeType,
                KEY_BUTTON_NAME to buttonName,
                KEY_SHOW_TITLE to showTitle,
                KEY_SCENARIO_REDIRECTION_ID to scenarioRedirectionId,
            )
        )
    }

    /**
     * NavController counterpart of the storeType overloads, with the same title lookup, null
     * scenario id and showTitle default of true.
     */
    fun navigate(
        navController: NavController,
        products: Collection<PnpProductId>,
        storeType: StoreProductType,
        buttonName: String,
        showTitle: Boolean = true,
        scenarioRedirectionId: Int = 0
    ) {
        navigate(
            navController = navController,
            products = products,
            toolbarTitleResId = titleFor(storeType),
            scenarioId = null,
            storeType = storeType,
            buttonName = buttonName,
            showTitle = showTitle,
            scenarioRedirectionId = scenarioRedirectionId
        )
    }

    /**
     * Builds the same bundle as the Fragment full overload, but navigates on the given
     * NavHostController directly.
     */
    fun navigate(
        navHostController: NavHostController,
        products: Collection<PnpProductId>,
        toolbarTitleResId: Int,
        scenarioId: ScenarioId? = null,
        storeType: StoreProductType? = null,
        buttonName: String,
        showTitle: Boolean = false,
        scenarioRedirectionId: Int = 0
    ) {
        navHostController.navigateSafe(
            "upsellBottomSheetDialog",
            bundleOf(
                KEY_PNP_PRODUCT_IDS to ArrayList(products),
                KEY_TOOLBAR_TITLE_RES_ID to toolbarTitleResId,
                KEY_SCENARIO_ID to scenarioId,
                KEY_STORE_TYPE to storeType,
                KEY_BUTTON_NAME to buttonName,
                KEY_SHOW_TITLE to showTitle,
                KEY_SCENARIO_REDIRECTION_ID to scenarioRedirectionId,
            )
        )
    }

    /**
     * Builds the same bundle as the other full overloads, on a plain NavController.
     */
    fun navigate(
        navController: NavController,
        products: Collection<PnpProductId>,
        toolbarTitleResId: Int,
        scenarioId: ScenarioId? = null,
        storeType: StoreProductType? = null,
        buttonName: String,
        showTitle: Boolean = false,
        scenarioRedirectionId: Int = 0
    ) {
        navController.navigateSafe(
            "upsellBottomSheetDialog",
            bundleOf(
                KEY_PNP_PRODUCT_IDS to ArrayList(products),
                KEY_TOOLBAR_TITLE_RES_ID to toolbarTitleResId,
                KEY_SCENARIO_ID to scenarioId,
                KEY_STORE_TYPE to storeType,
                KEY_BUTTON_NAME to buttonName,
                KEY_SHOW_TITLE to showTitle,
                KEY_SCENARIO_REDIRECTION_ID to scenarioRedirectionId,
            )
        )
    }

    /**
     * Stores only product codes, scenario id, redirection id, show-title flag and origin. No
     * toolbar title, store type or button name key is written. Here the redirection id goes in as
     * a nullable ScenarioId, while the other overloads store an Int.
     */
    fun navigate(
        source: Fragment,
        args: UpsellBottomSheetViewArgs
    ) {
        source.findNavController().navigateSafe(
            "upsellBottomSheetDialog",
            bundleOf(
                KEY_PNP_PRODUCT_IDS to args.productCodes,
                KEY_SCENARIO_ID to args.scenarioId,
                KEY_SCENARIO_REDIRECTION_ID to args.scenarioRedirectionId,
                KEY_SHOW_TITLE to args.showTitle,
                KEY_ORIGIN to args.origin
            )
        )
    }

    /**
     * NavHostController form of the args overload, writing the same five keys.
     */
    fun navigate(
        navHostController: NavHostController,
        args: UpsellBottomSheetViewArgs
    ) {
        navHostController.navigateSafe(
            "upsellBottomSheetDialog",
            bundleOf(
                KEY_PNP_PRODUCT_IDS to args.productCodes,
                KEY_SCENARIO_ID to args.scenarioId,
                KEY_SCENARIO_REDIRECTION_ID to args.scenarioRedirectionId,
                KEY_SHOW_TITLE to args.showTitle,
                KEY_ORIGIN to args.origin
            )
        )
    }

    // Default toolbar title for the kind of product being unlocked.
    private fun titleFor(storeType: StoreProductType): Int = when (storeType) {
        // The when has no else branch, so it must cover every StoreProductType. A new type will
        // not compile until it gets a title here. Several types share a label: VIDEO and DRAFT
        // both map to the videos label.
        StoreProductType.VIDEO, StoreProductType.DRAFT -> R.string.general_unlock_videos_lbl
        StoreProductType.CALL, StoreProductType.VIDEO_CALL -> R.string.general_unlock_calls_lbl
        StoreProductType.STORIES -> R.string.generic_aiCredits_lbl
        StoreProductType.CONVERSATION -> R.string.conversations_unlockConversation_lbl
    }

    /**
     * The bundle holds these string values, not the constant names. Some values carry a KEY_
     * prefix and some do not, so any reader must use the constants rather than retyping the
     * strings.
     */
    const val KEY_TOOLBAR_TITLE_RES_ID: String = "TOOLBAR_TITLE_RES_ID"
    const val KEY_PNP_PRODUCT_IDS: String = "KEY_PNP_PRODUCT_IDS"
    const val KEY_SCENARIO_ID: String = "KEY_SCENARIO_ID"
    const val KEY_STORE_TYPE: String = "KEY_STORE_TYPE"
    const val KEY_BUTTON_NAME: String = "BUTTON_NAME"
    const val KEY_SHOW_TITLE: String = "SHOW_TITLE"
    const val KEY_SCENARIO_REDIRECTION_ID: String = "SCENARIO_REDIRECTION_ID"
    const val KEY_ORIGIN: String = "ORIGIN"
}
