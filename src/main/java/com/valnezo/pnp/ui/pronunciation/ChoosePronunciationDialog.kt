/*
 * Hosts the pronunciation picker as a frameless full-screen dialog whose content is a Compose
 * screen. Callers open it through the companion navigate functions, which put name, locale, a
 * callback identifier and the kinder flag into the navigation arguments. The companion's extension
 * properties read those arguments back for the view model and the screen. buildCallbacks turns
 * screen events into navigation, purchases and the volume check. A chosen pronunciation goes back
 * to the caller through CallbackManager under the identifier it supplied, not as a navigation
 * result.
 */
package com.valnezo.pnp.ui.pronunciation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.services.createCrashlyticsFacade
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.showLowVolumeMessageWhenNeeded
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationDialogNavigation.CALLBACK_ID
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationDialogNavigation.KEY_FROM_KINDER
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationDialogNavigation.KEY_LOCALE
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationDialogNavigation.KEY_NAME
import com.valnezo.pnp.ui.pronunciation.compose.ChoosePronunciationNavigationCallbacks
import com.valnezo.pnp.ui.pronunciation.compose.ChoosePronunciationScreen
import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChoosePronunciationDialog : DialogFragment() {
    /**
     * Koin builds this on first access, passing name and locale from the arguments; either can be
     * null if the argument is absent.
     */
    @Suppress("unused")
    private val viewModel: ChoosePronunciationViewModel by viewModel { parametersOf(name, locale) }
    private val mainModel: MainActivityViewModel by activityViewModel()
    private val callbackManager: CallbackManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it runs here rather than in
        // onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.Theme_PNP_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it
            // follows onDestroyView rather than window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Missing name or locale arguments reach the screen as empty strings rather than
                // null.
                ChoosePronunciationScreen(
                    name = name ?: "",
                    locale = locale ?: "",
                    callbacks = buildCallbacks(),
                    mainModel = mainModel,
                    fromKinder = fromKinder,
                )
            }
        }
    }

    /**
     * If no callback identifier was passed, a selected pronunciation is dropped and an
     * IllegalStateException is recorded in Crashlytics instead of being thrown.
     */
    private fun buildCallbacks(): ChoosePronunciationNavigationCallbacks {
        // Upsell product ids are copied into an ArrayList, which is Serializable and so can be
        // stored in the bundle; the second onShowUpsell argument is ignored.
        return ChoosePronunciationNavigationCallbacks(
            onBackClick = { findNavController().navigateUp() },
            onPronunciationSelected = { pronunciation ->
                callbackId?.also { id ->
                    callbackManager.sendValue(id, pronunciation)
                } ?: createCrashlyticsFacade().recordException(
                    IllegalStateException("ChoosePronunciationDialog missing callbackId arg")
                )
            },
            sendInAppPurchase = { buttonText ->
                mainModel.purchase(
                    activity = requireActivity(),
                    productId = PnpProductId("SUB03"),
                    sourceButton = buttonText,
                    fromWindow = null,
                )
            },
            checkVolume = {
                showLowVolumeMessageWhenNeeded(this, R.string.general_warning_low_volume)
            },
            onSkipClick = { },
            onGlitchIconClick = { recipientName, recipientLocale ->
                RecordPronunciationNavigation.navigate(
                    findNavController(),
                    recipientName,
                    recipientLocale,
                )
            },
            onShowUpsell = { productIds, _ ->
                findNavController().navigateSafe("upsellBottomSheetDialog",
                    bundleOf("KEY_PNP_PRODUCT_IDS" to ArrayList(productIds)),
                )
            }
        )
    }

    /**
     * Both navigate overloads target the same route with the same four arguments, using keys from
     * ChoosePronunciationDialogNavigation so that the writing and reading sides match.
     */
    companion object {
        fun navigate(
            fragment: Fragment,
            name: String,
            locale: String,
            callbackId: CallbackManager.Identifier,
            fromKinder: Boolean = false,
        ) {
            fragment.findNavController().navigateSafe("choosePronunciationDialog",
                bundleOf(
                    KEY_NAME to name,
                    KEY_LOCALE to locale,
                    CALLBACK_ID to callbackId,
                    KEY_FROM_KINDER to fromKinder,
                ),
            )
        }

        /**
         * Same bundle and route as ChoosePronunciationDialogNavigation.navigate, for callers that
         * hold a NavHostController instead of a fragment.
         */
        fun navigate(
            navHostController: NavHostController,
            name: String,
            locale: String,
            callbackId: CallbackManager.Identifier,
            fromKinder: Boolean = false,
        ) {
            navigateSafe(
                navHostController,
                "choosePronunciationDialog",
                bundleOf(
                    KEY_NAME to name,
                    KEY_LOCALE to locale,
                    CALLBACK_ID to callbackId,
                    KEY_FROM_KINDER to fromKinder,
                ),
            )
        }

        /**
         * This and locale are null when there are no arguments or the key is missing.
         */
        val ChoosePronunciationDialog.name get() = arguments?.getString(KEY_NAME)
        val ChoosePronunciationDialog.locale get() = arguments?.getString(KEY_LOCALE)
        /**
         * The identifier is stored by bundleOf and read with getSerializable, so it must be
         * Serializable for the round trip to work.
         */
        val ChoosePronunciationDialog.callbackId
            get() = arguments?.run {
                // The typed getSerializable exists from API 33. Older versions use the untyped
                // call and a safe cast, so a value of another type yields null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(CALLBACK_ID, CallbackManager.Identifier::class.java)
                } else {
                    getSerializable(CALLBACK_ID) as? CallbackManager.Identifier
                }
            }
        /**
         * getBoolean already returns false for a missing key; the elvis covers the case of no
         * arguments at all.
         */
        val ChoosePronunciationDialog.fromKinder get() = arguments?.getBoolean(KEY_FROM_KINDER) ?: false
    }
}
