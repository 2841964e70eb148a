/*
 * Navigates to the landing page route with a bundle keyed by the constants that the fragment reads
 * back. The two navigate overloads, one from a fragment and one from a NavController, always set
 * the show-bundle flag to true. navigatePopToStore lets the caller choose that flag and also asks
 * for a pop up to parentCorner.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.ui.helpers.navigateSafe

object KinderLandingPageComposeFragmentNavigation {
    /**
     * Shared with KinderLandingPageComposeFragment, so renaming a key here changes what the
     * fragment finds.
     */
    const val KEY_SHOW_BUNDLE_SCENARIO = "showBundleScenario"
    const val KEY_FROM_STORE = "fromStore"
    const val KEY_LOCALE = "locale"

    fun navigate(source: Fragment, fromStore: Boolean = false, locale: String? = null) {
        source.findNavController().navigateSafe(
            "kinderLandingPageFragment",
            bundleOf(
                KEY_SHOW_BUNDLE_SCENARIO to true,
                KEY_FROM_STORE to fromStore,
                KEY_LOCALE to locale
            )
        )
    }
    /**
     * Same bundle as the fragment overload, for callers holding a NavController directly.
     */
    fun navigate(navController: NavController, fromStore: Boolean = false, locale: String? = null) {
        navController.navigateSafe(
            "kinderLandingPageFragment",
            bundleOf(
                KEY_SHOW_BUNDLE_SCENARIO to true,
                KEY_FROM_STORE to fromStore,
                KEY_LOCALE to locale
            )
        )
    }
    /**
     * Unlike the overloads above, showBundle has no default and is stored as given.
     */
    fun navigatePopToStore(source: Fragment, fromStore: Boolean = false, locale: String? = null, showBundle: Boolean) {
        source.findNavController().navigateSafe(
            "kinderLandingPageFragment",
            bundleOf(
                KEY_SHOW_BUNDLE_SCENARIO to showBundle,
                KEY_FROM_STORE to fromStore,
                KEY_LOCALE to locale
            )
        ) {
            // Passed as the options block to navigateSafe, naming parentCorner as the destination
            // to pop up to.
            popUpTo("parentCorner")
        }
    }
}
