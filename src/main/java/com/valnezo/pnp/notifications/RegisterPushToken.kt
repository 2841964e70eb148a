/*
 * Callable contract for registering a push token; callers may pass a token they already know, or
 * omit it to get null.
 */
package com.valnezo.pnp.notifications

import com.valnezo.pnp.PushServiceToken

public interface RegisterPushToken {
    public operator fun invoke(knownToken: PushServiceToken? = null)
}
