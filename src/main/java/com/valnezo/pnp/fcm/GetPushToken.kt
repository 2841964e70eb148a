/*
 * Supplies the current push service token, or null; NoOp always returns null.
 */
package com.valnezo.pnp.fcm

import com.valnezo.pnp.PushServiceToken

interface GetPushToken {
    suspend operator fun invoke(): PushServiceToken?

    object NoOp : GetPushToken {
        override suspend fun invoke(): PushServiceToken? = null
    }
}
