/*
 * Backs the main My Creations screen. Each load method launches a coroutine on the base scope,
 * calls one injected use case and posts the result to one of three EventBus fields that the UI
 * observes. Nothing loads at construction, so the screen must call these methods itself;
 * updateMyCreationsUpSell is the only call that runs directly on the caller's thread.
 */
package com.valnezo.pnp.ui.myCreations

import com.natpryce.Success
import com.valnezo.pnp.data.ecommerce.contextUpsell.GetContextUpsell
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.myCreationsUpsell.GetMyCreationsUpSell
import com.valnezo.pnp.data.myCreationsUpsell.UpdateMyCreationsUpSell
import com.valnezo.pnp.persistence.SelectUpsellFlags
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.upload.ObservePendingUploadsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyCreationMainViewModel(
    private val getMyCreationsUpSell: GetMyCreationsUpSell,
    private val updateMyCreationsUpSell: UpdateMyCreationsUpSell,
    private val getUserTags: GetUserTags,
    private val observePendingUploadsState: ObservePendingUploadsState,
    private val getContextUpsell: GetContextUpsell,
    scope: CoroutineScope? = null
) : BaseViewModel(scope) {

    /**
     * The first value is true when a context upsell exists; the second is the stored upsell flags.
     */
    val upSell = EventBus<Pair<Boolean, SelectUpsellFlags>>()
    val pendingUploadsCount = EventBus<ObservePendingUploadsState.UploadState>()
    val userTags = EventBus<List<String>>()

    /**
     * All arguments default to null and pass unchanged to the use case, without using the scope.
     */
    fun updateMyCreationsUpSell(isRateTurn: Boolean? = null, wasRateAdded: Boolean? = null, firstPrompt: String? = null, lastPrompt: String? = null, lastVersionPrompt: String? = null, promptCount: Int? = null) {
        updateMyCreationsUpSell.invoke(isRateTurn, wasRateAdded, firstPrompt, lastPrompt, lastVersionPrompt, promptCount)
    }

    fun getMyCreationsUpSell() {
        scope.launch {
            // The context upsell is awaited before the flags are read, so both values reach
            // observers in one event.
            val upsell = getContextUpsell()
            val hasUpsell = upsell != null
            upSell.postEvent(hasUpsell to getMyCreationsUpSell.invoke())
        }
    }

    fun observePendingUploadsState() {
        scope.launch {
            // The collector runs until the scope is cancelled; each further call adds another
            // collector, so every state is then posted once per collector.
            observePendingUploadsState.invoke().collect {
                pendingUploadsCount.postEvent(it)
            }
        }
    }

    fun loadUserTags() {
        scope.launch {
            val result = getUserTags.invoke()
            // A failure posts nothing, so observers keep their previous tags and get no error
            // signal.
            if (result is Success) {
                userTags.postEvent(result.value)
            }
        }
    }
}
