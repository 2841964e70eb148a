/*
 * Live stream state update that discards its input and returns null.
 */
package com.valnezo.pnp.ui.store

import ugm.sdk.pnp.application.v1.LiveStreamInfo

object ClearLiveStreamState : (LiveStreamInfo) -> LiveStreamInfo? {
    override fun invoke(state: LiveStreamInfo): LiveStreamInfo? = null
}
