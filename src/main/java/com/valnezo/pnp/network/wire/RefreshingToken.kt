package com.valnezo.pnp.network.wire

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element marking a call that is running a token refresh flow.
 */
internal class RefreshingToken : AbstractCoroutineContextElement(Key) {
    /**
     * The key lets code check coroutineContext[RefreshingToken] to tell whether a refresh flow is
     * running.
     */
    companion object Key : CoroutineContext.Key<RefreshingToken>
}
