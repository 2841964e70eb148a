/*
 * Declares a suspending, invokable fetch of LiveStreamInfo items that returns the list or a
 * UserError.
 */
package com.valnezo.pnp.data.ecommerce

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

import ugm.sdk.pnp.application.v1.LiveStreamInfo

interface FetchLiveStreamInfos {
    suspend operator fun invoke(): Result<List<LiveStreamInfo>, UserError>
}
