/*
 * Hosts the landing page screen in a fragment by putting a ComposeView inside the app theme. Three
 * values are read from the fragment arguments, under the keys that
 * KinderLandingPageComposeFragmentNavigation writes, and passed to the screen wrapper. The wrapper
 * also gets the current back stack entry's saved state handle and a set of callbacks. Each
 * callback turns a request from the screen into a NavController call, either by route string or
 * through the helper objects of other screens. So the route names here must match those in the
 * navigation graph.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.ui.common.VideoPlayerDialogNavigation
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.main.MainParentNavigation
import com.valnezo.pnp.ui.partnership.kinder.KinderCompleteDialogNavigation
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationDialog
import com.valnezo.pnp.ui.themes.PnpTheme

class KinderLandingPageComposeFragment: Fragment() {

    companion object {
        /**
         * Returns null only when the fragment has no arguments, since Bundle.getBoolean gives
         * false for a missing key. The caller maps null to false.
         */
        private fun KinderLandingPageComposeFragment.getShowBundle(): Boolean? {
            return arguments?.getBoolean(KinderLandingPageComposeFragmentNavigation.KEY_SHOW_BUNDLE_SCENARIO)
        }

        /**
         * Falls back to false when arguments are absent, matching the default in the navigation
         * helpers.
         */
        private fun KinderLandingPageComposeFragment.getFromStore(): Boolean {
            return arguments?.getBoolean(KinderLandingPageComposeFragmentNavigation.KEY_FROM_STORE) ?: false
        }

        /**
         * Null when arguments are absent, the key is missing, or the caller passed a null locale.
         */
        private fun KinderLandingPageComposeFragment.getLocale(): String? {
            return arguments?.getString(KinderLandingPageComposeFragmentNavigation.KEY_LOCALE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments are read inside setContent, so they are looked up when the composition
        // runs rather than when the view is created.
        return ComposeView(requireContext()).apply {
            setContent {
                PnpTheme {
                    val showBundle = getShowBundle()
                    val fromStore = getFromStore()
                    val locale = getLocale()
                    // findNavController needs the fragment to sit in a navigation host. The saved
                    // state handle is null if the controller has no current back stack entry.
                    KinderLandingPageScreenWrapper(
                        showBundleScenario = showBundle ?: false,
                        fromStore = fromStore,
                        locale = locale,
                        savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle,
                        navigationCallbacks = buildNavigationCallbacks()
                    )
                }
            }
        }
    }

    /**
     * Every lambda calls findNavController when it is invoked rather than capturing a controller
     * up front. onCheckIsOnKinderLanding compares against the same route that
     * KinderLandingPageComposeFragmentNavigation navigates to. The edit form reuses the
     * multiRecipientCompose route with number_recipient fixed at 1 and edit_recipient set to true,
     * while the new-recipient form passes the caller's count and no edit flags.
     */
    private fun buildNavigationCallbacks(): KinderLandingPageNavigationCallbacks {
        return KinderLandingPageNavigationCallbacks(
            onNavigateUp = { findNavController().navigateUp() },
            onNavigateLogin = { findNavController().navigateSafe("loginMethod") },
            onNavigateMarketPlace = { MainParentNavigation.navigate(findNavController(), it) },
            onNavigateDetails = { persoDetails ->
                findNavController().navigateSafe(
                    "kinderDetails",
                    bundleOf("PERSO_DETAILS" to persoDetails)
                )
            },
            onNavigateCreatePersoFromScenario = { scenarioId, productType ->
                CreatePersoFragment.navigate(
                    this,
                    CreatePersoViewModel.Args.NewPersoFromScenario(scenarioId, productType, false)
                )
            },
            onNavigateCompleteDialog = {
                KinderCompleteDialogNavigation.navigate(this, false)
            },
            onNavigateVideoPlayedDialog = { url ->
                VideoPlayerDialogNavigation.navigate(this, url, null, null, null)
            },
            onNavigateChoosePronunciation = { name, locale, callbackId ->
                ChoosePronunciationDialog.navigate(
                    this,
                    name,
                    locale,
                    callbackId,
                    true
                )
            },
            onCheckIsOnKinderLanding = {
                findNavController().currentDestination?.route == "kinderLandingPageFragment"
            },
            onNavigateRecipientForm = { numberRecipient, dto, language ->
                findNavController().navigateSafe(
                    "multiRecipientCompose",
                    bundleOf(
                        "number_recipient" to numberRecipient,
                        "page_dto" to dto,
                        "language_form" to language
                    )
                )
            },
            onNavigateEditRecipientForm = { dto, position, recipientData, id, language ->
                findNavController().navigateSafe(
                    "multiRecipientCompose",
                    bundleOf(
                        "page_dto" to dto,
                        "number_recipient" to 1,
                        "edit_recipient" to true,
                        "position" to position,
                        "data_for_fill" to recipientData,
                        "recipient_id_edit" to id,
                        "language_form" to language
                    )
                )
            },
        )
    }
}
