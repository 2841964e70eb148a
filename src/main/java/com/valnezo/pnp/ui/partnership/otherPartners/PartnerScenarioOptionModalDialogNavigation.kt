/*
 * Opens the partner scenario option dialog from either a Fragment or a NavHostController. Both
 * overloads call navigateSafe with the same destination and build the same four-entry bundle from
 * the key constants below. A change to the keys or arguments must be made in both overloads, or
 * the dialog will receive different arguments depending on the caller.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.helpers.navigateSafe

object PartnerScenarioOptionModalDialogNavigation {
    const val KEY_PARTNER = "partner"
    const val KEY_PRODUCT_TYPE = "storeProductType"
    const val KEY_CHP_PAGE_TYPE = "ChpPageType"
    const val KEY_RESERVATION_ID = "reservationId"

    /**
     * The empty-string default for reservationId means the bundle always contains that key, so the
     * dialog cannot tell a missing ID from an empty one.
     */
    fun navigate(fragment: Fragment,
                 partner: String,
                 storeProductType: StoreProductType,
                 chpPageType: PartnerLandingPageNavigation.ChpPageType,
                 reservationId: String = ""
    )
    {
        // chpPageType goes in as an enum, stored as Serializable, so the dialog must read it back
        // with that type rather than as a string.
        fragment.findNavController().navigateSafe(R.id.partnerScenarioOptionModalDialog,
            bundleOf(
                KEY_PARTNER to partner,
                KEY_PRODUCT_TYPE to storeProductType,
                KEY_CHP_PAGE_TYPE to chpPageType,
                KEY_RESERVATION_ID to reservationId
            )
        )
    }

    /**
     * Mirrors the fragment overload for callers that hold a NavHostController instead of a
     * Fragment.
     */
    fun navigate(
        navHostController: NavHostController,
        partner: String,
        storeProductType: StoreProductType,
        chpPageType: PartnerLandingPageNavigation.ChpPageType,
        reservationId: String = ""
    ) {
        navHostController.navigateSafe(R.id.partnerScenarioOptionModalDialog,
            bundleOf(
                KEY_PARTNER to partner,
                KEY_PRODUCT_TYPE to storeProductType,
                KEY_CHP_PAGE_TYPE to chpPageType,
                KEY_RESERVATION_ID to reservationId
            )
        )
    }
}
