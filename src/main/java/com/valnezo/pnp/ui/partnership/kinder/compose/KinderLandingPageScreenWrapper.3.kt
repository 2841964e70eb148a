package com.valnezo.pnp.ui.partnership.kinder.compose

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import com.natpryce.Success
import com.natpryce.valueOrNull
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.configuration.KinderMarket
import com.valnezo.pnp.data.configuration.ReadCountryCode
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.getTagDate
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.partnership.kinder.KinderPagesViewModel
import com.valnezo.pnp.ui.partnership.kinder.shouldShowKinderAccountRequirements
import com.valnezo.pnp.ui.player.worker.StartUlcfRender
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private fun navigateToCreatePersoIfInactive(
    callbacks: KinderLandingPageNavigationCallbacks,
    viewState: State<KinderLandingPageViewState>
) {
    // With no redirect scenario, nothing happens.
    val scenarioId = viewState.value.kinderInactiveRedirectScenarioId ?: return

    callbacks.onNavigateToCreatePerso(
        scenarioId,
        StoreProductType.VIDEO
    )
}

private fun clearFormState(
    createPersoViewModel: CreatePersoViewModel,
    recipients: MutableState<List<MergingDto>>
) {
    // Clears both the local recipient list and the multi-recipient data kept in the form state.
    recipients.value = listOf()
    createPersoViewModel.formStateOwner.removeMultiRecipientData()
}

private fun onPronunciationNameEntered(
    callbackManager: CallbackManager,
    activity: ViewModelStoreOwner,
    coroutineScope: CoroutineScope,
    callbacks: KinderLandingPageNavigationCallbacks,
    url: String,
    recipients: Map<String, String>,
    inputName: String,
    name: String
) {
    val callback = callbackManager.getCallback(activity, InputName(inputName))
    // The callback runs in the background while navigation proceeds at once; the pronunciation
    // screen gets the callback id, not the result.
    coroutineScope.launch {
        callback(recipients, inputName)
    }
    callbacks.onNavigateToPronunciation(name, url, callback.id)
}

internal suspend fun PersoDetails.handleSentShowPerso(
    isBundleForm: Boolean,
    formHasCall: Boolean,
    viewModel: KinderPagesViewModel,
    getProfile: GetProfile,
    getUserTags: GetUserTags,
    startUlcfRender: StartUlcfRender,
    mainModel: MainActivityViewModel,
    context: Context,
    readCountryCode: ReadCountryCode,
    localeManager: LocaleManager,
    navigationCallbacks: KinderLandingPageNavigationCallbacks
) {
    if (isBundleForm) {
        showCompleteDialog(
            formHasCall,
            viewModel,
            getProfile,
            getUserTags,
            mainModel,
            context,
            readCountryCode,
            localeManager,
            navigationCallbacks
        )
    } else {
        // The ultra-low-cost render starts before navigating, so the details screen opens with it
        // already running.
        if (ultraLowCost) {
            startUlcfRender(this)
        }
        navigationCallbacks.onNavigateToKinderDetails(this)
    }
}

// Goes back to the main screen, then posts the account requirements and bundle dialogs when they apply.
private fun PersoDetails.showCompleteDialog(
    formHasCall: Boolean,
    viewModel: KinderPagesViewModel,
    getProfile: GetProfile,
    getUserTags: GetUserTags,
    mainModel: MainActivityViewModel,
    context: Context,
    readCountryCode: ReadCountryCode,
    localeManager: LocaleManager,
    navigationCallbacks: KinderLandingPageNavigationCallbacks
) {
    // Runs in its own main scope, so it keeps going after the calling screen is gone.
    MainScope().launch {
        val profileResult = getProfile()
        // If the profile can't be loaded, nothing below runs: the view stays blocked and no
        // navigation happens.
        if (profileResult !is Success) return@launch
        val profile = profileResult.value
        val sharedPref =
            context.getSharedPreferences("com.valnezo.pnp.utilPREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
        val hasSeenKinderMarketDialog =
            sharedPref.getBoolean("KEY_HAS_SEEN_KINDER_MARKET", false)
        val tags = getUserTags().valueOrNull()
        // The view is unblocked and navigation to the main screen happens before the dialogs are
        // posted, so they appear on the main screen.
        viewModel.setBlockTheView(false)
        navigationCallbacks.onNavigateToMainParent(persoProductType)

        if (shouldShowKinderAccountRequirements(
                readCountryCode(),
                localeManager.getLanguage(),
                true,
                profile,
                tags,
                hasSeenKinderMarketDialog,
                getTagDate()
            )
        ) {
            mainModel.showKinderCompleteModal.postEvent()
        }

        if (shouldShowKinderBundleDialog(
                formHasCall = formHasCall,
                isInCrmFlow = isInCrmFlow(readCountryCode, localeManager),
                isKinderPerso = isKinderPerso
            )
        ) {
            mainModel.showBundleDialogInMyCreation.postEvent()
        }
    }
}

private fun isInCrmFlow(readCountryCode: ReadCountryCode, localeManager: LocaleManager): Boolean {
    // A missing country code counts as outside the CRM flow.
    val countryCode = readCountryCode() ?: return false
    return KinderMarket.of(countryCode, localeManager.getLanguage()).hasItalyCrm
}

private fun getPnpLogoAssetName(): String {
    // Uses the device locale rather than the language from the locale manager; any other language
    // gets the English logo.
    val language = Locale.getDefault().language
    return when (language) {
        "it" -> "pnp_logo_it"
        "de" -> "pnp_logo_de"
        "fr" -> "pnp_logo_fr"
        "es" -> "pnp_logo_es"
        else -> "pnp_logo_en"
    }
}

private fun getKinderLandingPageTitle(context: Context, kinderMarket: KinderMarket): String {
    // The `when` is exhaustive, so a new market value needs its own title here.
    return when (kinderMarket) {
        KinderMarket.TIER_1_ITALY, KinderMarket.TIER_1_CALL -> context.getString(R.string.kinder_form_italyPage_tle)
        KinderMarket.TIER_1_NO_CALL, KinderMarket.TIER_2 -> context.getString(R.string.kinder_form_rowPage_tle)
    }
}

private fun getKinderCtaText(
    context: Context,
    formHasCall: Boolean,
    isBundleForm: Boolean
): String {
    return when {
        // Order matters: a call without a bundle falls through to the single first-video label.
        formHasCall && isBundleForm -> context.getString(R.string.kinder_form_confirmCreate4Videos1Call_btn)
        !isBundleForm -> context.getString(R.string.kinder_form_confirmCreate1stVideo_btn)
        else -> context.getString(R.string.kinder_form_confirmCreate4Videos_btn)
    }
}

private fun getKinderUnderFormText(
    context: Context,
    isBundleForm: Boolean
): String {
    return when {
        !isBundleForm -> context.getString(R.string.kinder_form_createAccountGetVideosCall_lbl)
        else -> context.getString(R.string.kinder_form_limitedNumberOfCalls_lbl)
    }
}

@VisibleForTesting
internal fun needsNewRecipientPicker(
    currentPickerIsGroup: Boolean?,
    formIsGroup: Boolean
): Boolean = currentPickerIsGroup != formIsGroup

private fun isItalyASingle(isInCrmFlow: Boolean, isBundleForm: Boolean, isGroupA: Boolean) =
    isInCrmFlow && !isBundleForm && isGroupA

@VisibleForTesting
internal fun shouldShowKinderBundleDialog(
    formHasCall: Boolean,
    isInCrmFlow: Boolean,
    isKinderPerso: Boolean
): Boolean = formHasCall || (isInCrmFlow && isKinderPerso)
