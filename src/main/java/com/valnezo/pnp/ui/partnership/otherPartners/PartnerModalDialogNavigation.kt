/*
 * Navigates from a fragment to the partner modal dialog through navigateSafe, with the partner
 * type string as its only argument.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.navigateSafe

object PartnerModalDialogNavigation {
    /**
     * Bundle key the dialog must use to read the partner type back.
     */
    const val KEY_PARTNER_TYPE = "partnerType"

    fun navigate(fragment: Fragment, partnerType: String) {
        fragment.findNavController().navigateSafe(R.id.partnerModalDialog,
            bundleOf(KEY_PARTNER_TYPE to partnerType))
    }
}
