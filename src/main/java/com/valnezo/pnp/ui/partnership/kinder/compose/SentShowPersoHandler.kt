/*
 * Takes a sent-form event that must be ShowPerso, unpacks its perso details and forwards them,
 * with all passed collaborators, to handleSentShowPerso. Both mutable states are read once, at
 * call time, so later changes do not affect this call.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valnezo.pnp.data.configuration.ReadCountryCode
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.ui.forms.OnSentAction
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.partnership.kinder.KinderPagesViewModel
import com.valnezo.pnp.ui.player.worker.StartUlcfRender

suspend fun handleShowPersoEvent(
    event: OnSentAction,
    opensBundle: Boolean,
    viewModel: KinderPagesViewModel,
    getProfile: GetProfile,
    getUserTags: GetUserTags,
    startUlcfRender: StartUlcfRender,
    mainModel: MainActivityViewModel,
    context: Context,
    readCountryCode: ReadCountryCode,
    localeManager: LocaleManager,
    navigationCallbacks: KinderLandingPageNavigationCallbacks,
    isBundleForm: MutableState<Boolean>,
    sentFormHasCall: MutableState<Boolean>
) {
    // The cast throws ClassCastException for any other OnSentAction, so callers must pass only
    // ShowPerso events.
    val persoDetails = (event as OnSentAction.ShowPerso).persoDetails
    // Bundle handling is on if either source asks for it; for example, opensBundle false with
    // isBundleForm true passes true.
    handleSentShowPerso(
        persoDetails,
        opensBundle || isBundleForm.value,
        sentFormHasCall.value,
        viewModel,
        getProfile,
        getUserTags,
        startUlcfRender,
        mainModel,
        context,
        readCountryCode,
        localeManager,
        navigationCallbacks
    )
}
