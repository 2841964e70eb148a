/*
 * State update that ignores the current live stream info and yields null.
 */
package com.valnezo.pnp.ui.store

import ugm.sdk.pnp.application.v1.LiveStreamInfo

object ClearLiveInfos : (LiveStreamInfo) -> LiveStreamInfo? {
    override fun invoke(p1: LiveStreamInfo): LiveStreamInfo? = null
}
