/*
 * Bundles the actions that main-screen code can hand off to its caller as plain function values,
 * so the screen names an action without knowing how it is carried out. These actions cover
 * navigation to routes, modals and bottom sheets, showing errors and delete confirmations, app
 * review, purchases, and journey forms. Callers build one instance and pass it down, and the
 * screen invokes whichever lambda a user action maps to. Because this is a data class, equality
 * compares the lambda references, so two instances built from new lambda objects are not equal
 * even when the lambdas behave alike.
 */
package com.valnezo.pnp.ui.main.compose

import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ProductGroup
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.OwnerLock
import com.valnezo.pnp.repositories.Access
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetViewArgs
import com.valnezo.pnp.ui.store.videoDetails.VideoDetailsBottomSheetViewArgs
import ugm.sdk.pnp.perso_item.v1.PersoItemDraft

/**
 * Every parameter except openChatBot has a default, so callers may pass only what they need, and a
 * constructor call that omits openChatBot does not compile. The defaults do nothing:
 * multi-argument ones such as showDeleteConfirmation ignore their arguments, so onConfirmDelete is
 * never run unless a real handler calls it. requestAppReview is suspend and defaults to returning
 * false. copy() can replace a single callback and keep the rest.
 */
data class MainScreenWrapperCallbacks(
    val navigateToProfile: () -> Unit = {},
    val navigate: (route: String) -> Unit = {},
    val playVideo: (url: String) -> Unit = {},

    val navigateToBlockingStream: () -> Unit = {},
    val navigateToPremium: () -> Unit = {},
    val navigateToPremiumVideoUpSell: () -> Unit = {},
    val navigateToRefer5Friends: () -> Unit = {},

    val navigateToKinderComplete: () -> Unit = {},
    val navigateToKinderLandingPage: (onboardingDone: Boolean) -> Unit = {},
    val navigateToLogin: () -> Unit = {},
    val navigateToKidsCorner: (Access) -> Unit = {},
    val navigateToRedirectKinder: () -> Unit = {},
    val navigateToDisclaimerModal: () -> Unit = {},
    val openDetails: (PersoDetails) -> Unit = {},
    val openPassRequired: (OwnerLock, kind: String?) -> Unit = { _, _ -> },
    val navigateToForm: (CreatePersoViewModel.Args) -> Unit = {},
    val navigateToUpsell: (UpsellBottomSheetViewArgs) -> Unit = {},
    val navigateToChurnUpsell: (livePersosToRemove: Collection<PnpProductId>, productType: StoreProductType, carouselId: String, hasNavigationBar: Boolean) -> Unit = { _, _, _, _ -> },
    val navigateToVideoDetails: (args: VideoDetailsBottomSheetViewArgs) -> Unit = {},
    val onDraftClick: (PersoItemDraft, StoreProductType) -> Unit = { _, _ -> },
    val openChatBot: () -> Unit,
    val onBlueBarCaptureEmail: () -> Unit = {},
    val onBlueBarDismissed: () -> Unit = {},
    val onHeroWidgetClicked: (widget: WidgetDto) -> Unit = {},
    val onWidgetCtaClicked: (link: String) -> Unit = {},
    val onLanguageSwitched: (String) -> Unit = {},
    val showDeleteConfirmation: (ProductGroup, onConfirmDelete: () -> Unit) -> Unit = { _, _ -> },
    val showError: (UserError) -> Unit = {},
    val requestAppReview: suspend () -> Boolean = { false },
    val showHelpCenter: () -> Unit = {},
    val restartApp: () -> Unit = {},
    val openPlayStoreSubscriptions: () -> Unit = {},
    val openCart: (PnpProductId) -> Unit = {},
    val purchaseMagicPass: () -> Unit = {},
    val navigateToCreatePersoFromScenario: (scenarioId: ScenarioId) -> Unit = {},
    val navigateToJourneyProfileForm: (selectedFormId: FormId, recipientId: RecipientId?, recipientTypes: List<String>) -> Unit = { _, _, _ -> },
    val navigateToJourneyUpdateForm: (formId: FormId, recipientId: RecipientId, occasionId: Int, initialData: Map<String, String>) -> Unit = { _, _, _, _ -> },
    val navigateToJourneyRecipientPicker: (recipientIds: List<Long>, occasionId: Int) -> Unit = { _, _ -> },
    val navigateToPronunciation: (audioUrl: String, displayName: String, callbackId: CallbackManager.Identifier) -> Unit = { _, _, _ -> },
)
