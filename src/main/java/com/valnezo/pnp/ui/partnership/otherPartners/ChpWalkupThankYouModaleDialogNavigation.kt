/*
 * Opens the walk-up thank-you dialog through navigateSafe and passes the phone number as its only
 * argument.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.navigateSafe

object ChpWalkupThankYouModaleDialogNavigation {
    /**
     * Bundle key under which the dialog destination must read the phone number back.
     */
    const val KEY_PHONE_NUMBER = "key_phone_number"

    fun navigate(fragment: Fragment, phoneNumber: String) {
        fragment.findNavController().navigateSafe(
            R.id.thankYouChpModalDialog,
            bundleOf(KEY_PHONE_NUMBER to phoneNumber)
        )
    }
}
