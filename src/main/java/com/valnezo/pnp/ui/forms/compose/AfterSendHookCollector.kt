/*
 * Forwards events from after-send hooks into a shared post-send routine. Each emitted list of
 * hooks gets one listener per hook on launchedEffectScope. Every event then runs onSentAction on
 * coroutineScope. That routine may first save the user's marketing opt-in choice to the profile,
 * then passes the action and navigation context to handleSentAction. Any error text it reports is
 * written into errorMessage.
 */
package com.valnezo.pnp.ui.forms.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.natpryce.valueOrNull
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.UpdateProfile
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.OnSentAction
import com.valnezo.pnp.ui.forms.hook.AfterSendHook
import com.valnezo.pnp.ui.helpers.currentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import ugm.sdk.pnp.user.v1.OptInState

internal class AfterSendHookCollector(
    private val launchedEffectScope: CoroutineScope,
    private val coroutineScope: CoroutineScope,
    private val viewModel: CreatePersoViewModel,
    private val callbacks: CreatePersoNavigationCallbacks,
    private val context: Context,
    private val fromWalkup: Boolean,
    private val isInCrmFlow: Boolean,
    private val countryCode: String,
    private val appLanguage: String,
    private val errorMessage: MutableState<String>
) : FlowCollector<List<AfterSendHook>> {
    /**
     * A later emission starts new listeners beside the existing ones; nothing here cancels earlier
     * ones.
     */
    override suspend fun emit(value: List<AfterSendHook>) {

        value.forEach { hook ->

            launchedEffectScope.launch {
                hook
                    .eventBus
                    .onEachEvent(
                        switchBy = { launch { it() } }
                    ) {
                        onSentAction(it)
                    }
            }
        }

    }

    private fun onSentAction(action: OnSentAction) {
        coroutineScope.launch {
            val viewState = viewModel.currentState()
            // The profile is written only when the marketing email choice was shown. For example,
            // shown and accepted gives EXPLICIT_CONSENT; shown and declined gives
            // EXPLICIT_REFUSAL.
            if (viewState.showMarketEmail) {
                val optInState = if (viewState.marketAccepted) {
                    OptInState.EXPLICIT_CONSENT
                } else {
                    OptInState.EXPLICIT_REFUSAL
                }
                KoinJavaComponent.get<GetProfile>(GetProfile::class.java).let {
                    val profile = it().valueOrNull()
                    // If the profile can't be fetched, the update is skipped silently, but
                    // handleSentAction still runs.
                    if (profile != null) {
                        val updatedProfile = profile.copy(
                            optInState = optInState
                        )
                        val updateProfile = KoinJavaComponent.get<UpdateProfile>(UpdateProfile::class.java)
                        updateProfile(updatedProfile)
                    }
                }
            }
            // This runs after the profile update returns, because both run in this one coroutine.
            handleSentAction(
                action,
                callbacks,
                coroutineScope,
                context,
                fromWalkup,
                isInCrmFlow,
                countryCode,
                appLanguage
            ) {
                errorMessage.value = it
            }
        }
    }

}
