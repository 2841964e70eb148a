/*
 * Handles a successful purchase. From the preseason page it shows a toast and posts a VideoStore
 * start destination on mainModel.showStoreSection, staying on this page; otherwise it marks the
 * previous back stack entry with OPEN_E_COMMERCE_FOR_RESULTS, shows the toast and navigates up.
 */
package com.valnezo.pnp.ui.premium.deeplinks

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.main.MainParentFragment

internal class PremiumPurchaseSucceededHandler(private val fragment: PremiumDeeplinksFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // getPreseason reads the argument flag through requireArguments, so it throws without an
        // argument bundle.
        if (PremiumDeeplinksFragment.getPreseason(fragment)) {
            // success
            Toast.makeText(
                fragment.requireContext(),
                R.string.purchase_succeeded_txt,
                Toast.LENGTH_LONG
            ).show()
            fragment.mainModel.showStoreSection.postEvent(
                MainParentFragment.Companion.StartDestination.VideoStore(
                    null
                )
            )
        } else {
            // success
            val previousBackStackEntry = fragment.findNavController().previousBackStackEntry
            // Set before navigateUp, while that entry is still the previous one; at the start
            // destination there is none, and only the toast and navigation happen.
            previousBackStackEntry?.savedStateHandle?.set(
                OPEN_E_COMMERCE_FOR_RESULTS,
                true
            )
            Toast.makeText(
                fragment.requireContext(),
                R.string.purchase_succeeded_txt,
                Toast.LENGTH_LONG
            ).show()
            fragment.findNavController().navigateUp()
        }
    }
}
