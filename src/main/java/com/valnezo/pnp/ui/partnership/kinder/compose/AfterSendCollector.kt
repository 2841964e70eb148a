/*
 * Routes post-submission events from the event bus of each AfterSendHook. A ShowPerso event blocks
 * the Kinder pages view model and starts handleSentShowPerso in the lifecycle owner's coroutine
 * scope. Every other OnSentAction goes to onCreationRefused. The collector keeps no state of its
 * own: it passes its constructor dependencies unchanged to handleSentShowPerso. It reads the two
 * MutableState flags only when an event arrives, so a later change to those flags still affects
 * events that come after it.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.data.configuration.ReadCountryCode
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.ui.forms.OnSentAction
import com.valnezo.pnp.ui.forms.hook.AfterSendHook
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.partnership.kinder.KinderPagesViewModel
import com.valnezo.pnp.ui.player.worker.StartUlcfRender
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A FlowCollector that processes AfterSendHook events.
 *
 * - ShowPerso: blocks the view and launches [handleSentShowPerso]
 *
 * Other events are passed to [onCreationRefused].
 */
internal class AfterSendCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val onCreationRefused: (OnSentAction) -> Unit,
    private val viewModel: KinderPagesViewModel,
    private val opensBundle: Boolean,
    private val getProfile: GetProfile,
    private val getUserTags: GetUserTags,
    private val startUlcfRender: StartUlcfRender,
    private val mainModel: MainActivityViewModel,
    private val context: Context,
    private val readCountryCode: ReadCountryCode,
    private val localeManager: LocaleManager,
    private val navigationCallbacks: KinderLandingPageNavigationCallbacks,
    private val isBundleForm: MutableState<Boolean>,
    private val sentFormHasCall: MutableState<Boolean>,
) : FlowCollector<List<AfterSendHook>> {

    /**
     * For each hook in the emitted list, attaches a handler to that hook's event bus through
     * onEachEvent with lifecycleOwner, so an empty list attaches nothing.
     */
    override suspend fun emit(value: List<AfterSendHook>) {
        value.forEach { hook ->
            hook.eventBus.onEachEvent(lifecycleOwner) { event ->
                when (event) {
                    is OnSentAction.ShowPerso -> {
                        // The view is blocked before the coroutine is launched, so it is already
                        // set when handleSentShowPerso starts, and nothing in this class clears it
                        // again.
                        viewModel.blockTheView = true
                        event?.let { onSent ->
                            lifecycleOwner.lifecycleScope.launch {
                                // The bundle flag is true if either the constructor flag or the
                                // current isBundleForm value is true (false and true gives true),
                                // and isCallFormSent takes sentFormHasCall as it stands at launch
                                // time.
                                handleSentShowPerso(
                                    persoDetailsRequest = onSent.persoDetails,
                                    opensBundle = opensBundle || isBundleForm.value,
                                    isCallFormSent = sentFormHasCall.value,
                                    viewModel,
                                    getProfile,
                                    getUserTags,
                                    startUlcfRender,
                                    mainModel,
                                    context,
                                    readCountryCode,
                                    localeManager,
                                    navigationCallbacks,
                                )
                            }
                        }
                    }

                    else -> {
                        // Any event that is not ShowPerso, whatever its type, is handed to
                        // onCreationRefused without blocking the view.
                        onCreationRefused(event)
                    }
                }
            }
        }
    }
}
