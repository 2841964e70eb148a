/*
 * Shows the personalization form as Compose content inside a fragment that reports a portrait
 * orientation. onCreateView reads the serialized Args and the walkup flag from the fragment
 * arguments. It builds a callbacks object that maps each screen action to a navigation call or to
 * an event on the activity-scoped MainActivityViewModel, and passes these with the current back
 * stack entry's SavedStateHandle to CreatePersoScreenWrapper. The companion is the writing side:
 * every navigate overload builds an Args variant, stores it under KEY_ARGS and opens route
 * "dynamicFormCompose", and the overloads differ only in which destination they pop. Arguments
 * must be set before onCreateView or the view model lookup, because requireArguments throws when
 * the fragment has none.
 */
package com.valnezo.pnp.ui.forms.compose

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.multirecipients.compose.MultiRecipientNavigation
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.MainParentNavigation
import com.valnezo.pnp.ui.orientation.ForcedScreenOrientation
import com.valnezo.pnp.ui.orientation.HasForcedOrientation
import com.valnezo.pnp.ui.partnership.otherPartners.ChpWalkupThankYouModaleDialogNavigation
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialogNavigation
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationDialog
import com.valnezo.pnp.ui.store.TrialOverDialogNavigation
import com.valnezo.pnp.ui.themes.PnpTheme
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * This screen displays the form for creating or editing a personalization.
 * Cf. [CreatePersoViewModel]
 */
class CreatePersoComposeFragment : Fragment(), HasForcedOrientation {

    /**
     * Scoped to the activity, so events posted here are still held by that model after this
     * fragment leaves the back stack.
     */
    private val mainModel: MainActivityViewModel by activityViewModel()

    /**
     * Fixed value: this screen always reports portrait through HasForcedOrientation.
     */
    override val orientation: ForcedScreenOrientation
        get() = ForcedScreenOrientation.PORTRAIT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built from requireContext, so this needs the fragment to be attached, which
        // holds during onCreateView.
        return ComposeView(requireContext()).apply {
            this.setContent {
                PnpTheme {
                    // Arguments are read inside the content lambda, so they are read again
                    // whenever this lambda recomposes. A missing or wrongly typed KEY_ARGS entry
                    // falls back to a new-recipient form with FormId(0) rather than failing.
                    val args = Companion.getArgs(this@CreatePersoComposeFragment) ?: CreatePersoViewModel.Args.NewRecipient(formId = FormId(0))
                    // Reads false when the bundle has no FROM_WALKUP entry, as with the bundles
                    // the companion builds, which hold only KEY_ARGS.
                    val fromWalkup = Companion.getFromWalkup(this@CreatePersoComposeFragment)
                    // The args parameter is passed in but not read by the builder.
                    val callbacks = createNavigationCallbacks(args)
                    
                    CreatePersoScreenWrapper(
                        args = args,
                        fromWalkup = fromWalkup,
                        callbacks = callbacks,
                        savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
                    )
                }
            }
        }
    }
    
    /**
     * Create navigation callbacks for navigating away from this screen.
     */
    private fun createNavigationCallbacks(args: CreatePersoViewModel.Args): CreatePersoNavigationCallbacks {
        // Each lambda calls findNavController or requireContext only when it is invoked, so it
        // uses the fragment's state at that moment rather than at creation time.
        return CreatePersoNavigationCallbacks(
            onClose = { findNavController().navigateUp() },
            onLogin = { findNavController().navigateSafe("loginMethod") },
            onParentCorner = {
                findNavController().navigateSafe("parentCorner") {
                    // Inclusive pop removes kidsCorner and everything above it, so pressing back
                    // from parentCorner does not return to the kids area.
                    popUpTo("kidsCorner") { inclusive = true }
                }
            },
            onShoppingWebView = { productType ->
                MainParentNavigation.navigate(findNavController(), productType)
            },
            onChpThankYouModal = { phoneNumber ->
                ChpWalkupThankYouModaleDialogNavigation.navigate(this, phoneNumber)
            },
            onTrialOverDialog = {
                TrialOverDialogNavigation.navigate(this)
            },
            onUpsellBottomSheet = { widgetName, scenarioIdRedirection ->
                this@CreatePersoComposeFragment.mainModel.setScenarioIdRedirection(scenarioIdRedirection)
                this@CreatePersoComposeFragment.mainModel.setInFakeQuestionFlow(true)
                val products = listOf(PnpProductId("SUB03"), PnpProductId("VID01"))
                UpsellBottomSheetDialogNavigation.navigate(
                    screen = this@CreatePersoComposeFragment,
                    products = products,
                    type = StoreProductType.VIDEO,
                    callbackKey = widgetName,
                    scenarioId = scenarioIdRedirection
                )
            },
            onUpsellBottomSheetForExtraPerso = { productId, scenarioIdRedirection ->
                this@CreatePersoComposeFragment.mainModel.setScenarioIdRedirection(scenarioIdRedirection)
                this@CreatePersoComposeFragment.mainModel.setInFakeQuestionFlow(true)
                UpsellBottomSheetDialogNavigation.navigate(
                    screen = this@CreatePersoComposeFragment,
                    products = listOf(productId),
                    type = StoreProductType.VIDEO,
                    callbackKey = "journey_form_widget",
                    scenarioId = scenarioIdRedirection
                )
            },
            onMultiRecipient = { index, recipientPage, language ->
                MultiRecipientNavigation.navigate(
                    findNavController(),
                    index,
                    recipientPage,
                    language
                )
            },
            onSavedRecipient = { recipientPage, index, recipientData, recipientId, language ->
                MultiRecipientNavigation.modifyRecipient(
                    findNavController(),
                    recipientPage,
                    index,
                    recipientData,
                    recipientId,
                    language
                )
            },
            onChoosePronunciation = { name, locale, callbackKey ->
                ChoosePronunciationDialog.navigate(this@CreatePersoComposeFragment, name, locale, callbackKey)
            },
            onOpenWebPage = { url -> requireContext().openWebPage(url) },
            onPersoCreated = { perso ->
                this.mainModel.directToPlayer.postEvent(perso)
            },
            onFreeUserCompleteKinderCorner = {
                this.mainModel.showKinderCompleteModal.postEvent()
            },
            onShowBundleDialogInMyCreation = {
                this.mainModel.showBundleDialogInMyCreation.postEvent()
            },
            onSetUserTagWithoutDate = { tag ->
                this.mainModel.setUserTagWithoutDate(tag)
            }
        )
    }

    /**
     * Theme for the Compose content.
     */
    @Composable
    private fun PnpFormTheme(content: @Composable () -> Unit) {
        // colorResource resolves the colors during composition, so the scheme follows the current
        // configuration's resources.
        val colorScheme = lightColorScheme(
            primary = colorResource(id = R.color.pnpRed),
            secondary = colorResource(id = R.color.lightGray)
        )
        MaterialTheme(
            colorScheme = colorScheme,
            content = content
        )
    }

    /**
     * KEY_ARGS is the one key shared by every bundle written below and by getArgs, so renaming it
     * must change both sides together.
     */
    companion object {
        const val KEY_ARGS = "KEY_ARGS"

        /**
         * On API 33 and above the typed getSerializable overload is used. Below that the untyped
         * call is cast with as?, so a value of another type yields null instead of throwing. Both
         * paths throw if the fragment has no arguments bundle.
         */
        private fun getArgs(fragment: CreatePersoComposeFragment): CreatePersoViewModel.Args? {
            return if (Build.VERSION.SDK_INT >= 33) {
                fragment.requireArguments().getSerializable(
                    KEY_ARGS,
                    CreatePersoViewModel.Args::class.java
                )
            } else {
                fragment.requireArguments().getSerializable(KEY_ARGS) as? CreatePersoViewModel.Args
            }
        }

        /**
         * Koin evaluates the parameters lambda when the lazy is first read, so the arguments must
         * exist by then. A null from getArgs is passed through to the view model unchanged, with
         * no FormId(0) default.
         */
        fun getCreatePersoViewModel(fragment: CreatePersoComposeFragment): Lazy<CreatePersoViewModel> {
            return fragment.viewModel {
                parametersOf(getArgs(fragment))
            }
        }

        const val FROM_WALKUP = "from_walkup"

        /**
         * getBoolean returns false when the key is absent.
         */
        fun getFromWalkup(fragment: CreatePersoComposeFragment): Boolean {
            return fragment.requireArguments().getBoolean(FROM_WALKUP)
        }

        fun navigate(
            source: Fragment,
            formId: FormId?,
            recipientId: RecipientId?
        ) {
            // A non-null recipientId selects editing; otherwise a new recipient is created. A null
            // formId becomes FormId(0) in both branches, so navigate(source, null, id) gives
            // EditRecipient(FormId(0), id).
            val args = if (recipientId != null) {
                CreatePersoViewModel.Args.EditRecipient(formId = formId ?: FormId(0), recipientId = recipientId)
            } else {
                CreatePersoViewModel.Args.NewRecipient(formId = formId ?: FormId(0))
            }

            navigateToForm(source, args)
        }

        /**
         * onlyInputs reaches only the EditRecipient branch; for a new recipient it is dropped.
         */
        fun navigate(
            navController: NavHostController,
            formId: FormId?,
            recipientId: RecipientId?,
            onlyInputs: List<String> = emptyList()
        ) {
            val args = if (recipientId != null) {
                CreatePersoViewModel.Args.EditRecipient(formId = formId ?: FormId(0), recipientId = recipientId, onlyInput = onlyInputs)
            } else {
                CreatePersoViewModel.Args.NewRecipient(formId = formId ?: FormId(0))
            }

            navigateToForm(navController, args)
        }

        /**
         * Marks the new-recipient form as a journey. Popping journeyRecipientPicker inclusively
         * means back from the form skips the picker.
         */
        fun navigateToJourneyNewRecipient(
            navController: NavHostController,
            formId: FormId
        ) {
            val args = CreatePersoViewModel.Args.NewRecipient(formId = formId, isJourney = true)
            navigateSafe(
                navController = navController,
                route = "dynamicFormCompose",
                args = bundleOf(KEY_ARGS to args)
            ) {
                popUpTo("journeyRecipientPicker") {
                    inclusive = true
                }
            }
        }

        /**
         * Opens the form to edit an existing perso identified by scenarioId and locale, removing
         * prepareNewPersoFragment from the stack.
         */
        fun navigate(
            navHostController: NavHostController,
            formId: FormId,
            scenarioId: PersoId,
            productType: StoreProductType,
            persoLocale: String
        ) {
            val args = CreatePersoViewModel.Args.EditPerso(formId, scenarioId, productType, persoLocale)
            navigateToFormPoppingPrepare(navHostController, args)
        }

        /**
         * Pushes the form with no pop, so back returns to the calling screen.
         */
        fun navigate(
            navController: NavHostController,
            args: CreatePersoViewModel.Args.UpdateJourney
        ) {
            navigateToForm(navController, args)
        }

        /**
         * The Fragment overload delegates to the shared popping helper. The NavController and
         * NavHostController overloads below repeat the same pop inline. With a NavHostController
         * argument, Kotlin picks the more specific NavHostController overload, and both behave the
         * same.
         */
        fun navigate(
            source: Fragment,
            args: CreatePersoViewModel.Args.NewPerso
        ) {
            navigateToFormPoppingPrepare(source, args)
        }

        fun navigate(
            navController: NavController,
            args: CreatePersoViewModel.Args.NewPerso
        ) {
            navigateSafe(
                navController = navController,
                route = "dynamicFormCompose",
                args = bundleOf(KEY_ARGS to args)
            ) {
                popUpTo("prepareNewPersoFragment") {
                    inclusive = true
                }
            }
        }

        fun navigate(
            navController: NavHostController,
            args: CreatePersoViewModel.Args.NewPerso
        ) {
            navigateSafe(
                navController = navController,
                route = "dynamicFormCompose",
                args = bundleOf(KEY_ARGS to args)
            ) {
                popUpTo("prepareNewPersoFragment") {
                    inclusive = true
                }
            }
        }

        /**
         * Same routing as the NewPerso overloads, but it carries a NewPersoFromScenario variant.
         */
        fun navigate(
            source: Fragment,
            args: CreatePersoViewModel.Args.NewPersoFromScenario
        ) {
            navigateToFormPoppingPrepare(source, args)
        }

        fun navigate(
            navController: NavController,
            args: CreatePersoViewModel.Args.NewPersoFromScenario
        ) {
            navigateSafe(
                navController = navController,
                route = "dynamicFormCompose",
                args = bundleOf(KEY_ARGS to args)
            ) {
                popUpTo("prepareNewPersoFragment") {
                    inclusive = true
                }
            }
        }

        fun navigate(
            navController: NavHostController,
            args: CreatePersoViewModel.Args.NewPersoFromScenario
        ) {
            navigateSafe(
                navController = navController,
                route = "dynamicFormCompose",
                args = bundleOf(KEY_ARGS to args)
            ) {
                popUpTo("prepareNewPersoFragment") {
                    inclusive = true
                }
            }
        }

        /**
         * Fragment counterpart of the NavHostController EditPerso overload; it builds identical
         * args and pops the prepare screen the same way.
         */
        fun navigate(
            source: Fragment,
            formId: FormId,
            scenarioId: PersoId,
            productType: StoreProductType,
            persoLocale: String
        ) {
            val args = CreatePersoViewModel.Args.EditPerso(formId, scenarioId, productType, persoLocale)
            navigateToFormPoppingPrepare(source, args)
        }

        /**
         * Navigate to CreatePersoComposeFragment.
         */
        private fun navigateToForm(
            fragment: Fragment,
            args: CreatePersoViewModel.Args
        ) {
            // No pop options, so the form is pushed on top of whatever is current.
            navigateSafe(
                navController = fragment.findNavController(),
                route = "dynamicFormCompose",
                args = bundleOf(KEY_ARGS to args)
            )
        }

        private fun navigateToForm(
            navController: NavHostController,
            args: CreatePersoViewModel.Args
        ) {
            navigateSafe(
                navController = navController,
                route = "dynamicFormCompose",
                args = bundleOf(KEY_ARGS to args)
            )
        }

        /**
         * Navigate to CreatePersoComposeFragment, popping the prepare screen.
         */
        private fun navigateToFormPoppingPrepare(
            fragment: Fragment,
            args: CreatePersoViewModel.Args
        ) {
            // Inclusive pop removes prepareNewPersoFragment and everything above it, so back from
            // the form lands on the screen before the prepare step.
            navigateSafe(
                navController = fragment.findNavController(),
                route = "dynamicFormCompose",
                args = bundleOf(KEY_ARGS to args)
            ) {
                popUpTo("prepareNewPersoFragment") { inclusive = true }
            }
        }

        private fun navigateToFormPoppingPrepare(
            navController: NavHostController,
            args: CreatePersoViewModel.Args
        ) {
            navigateSafe(
                navController = navController,
                route = "dynamicFormCompose",
                args = bundleOf(KEY_ARGS to args)
            ) {
                popUpTo("prepareNewPersoFragment") {
                    inclusive = true
                }
            }
        }

        /**
         * popUpTo without inclusive pops everything above parentCorner but keeps it, so back from
         * the form returns to parentCorner.
         */
        fun navigatePopUp(
            source: Fragment,
            args: CreatePersoViewModel.Args
        ) {
            navigateSafe(
                navController = source.findNavController(),
                route = "dynamicFormCompose",
                args = bundleOf(KEY_ARGS to args)
            ) {
                popUpTo("parentCorner")
            }
        }

        fun navigatePopUp(
            navHostController: NavHostController,
            args: CreatePersoViewModel.Args
        ) {
            // Same non-inclusive pop to parentCorner as the Fragment overload, for callers that
            // hold a NavHostController.
            navigateSafe(
                navController = navHostController,
                route = "dynamicFormCompose",
                args = bundleOf(KEY_ARGS to args)
            ) {
                popUpTo("parentCorner")
            }
        }

    }
}
