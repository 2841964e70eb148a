/*
 * Contract for fetching the device push token, with a NoOp that always returns null.
 */
package com.valnezo.pnp.notifications

import com.valnezo.pnp.PushServiceToken

interface GetPushToken {

    object NoOp : GetPushToken {

        override suspend fun invoke(): PushServiceToken? = null
    }

    suspend operator fun invoke(): PushServiceToken?
}
