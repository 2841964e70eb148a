/*
 * Live stream state update that ignores the current info and returns the info given at
 * construction.
 */
package com.valnezo.pnp.ui.store

import ugm.sdk.pnp.application.v1.LiveStreamInfo

class ShowLiveStreamInfo(
    private val infoToShow: LiveStreamInfo) : (LiveStreamInfo) -> LiveStreamInfo {
    override fun invoke(p1: LiveStreamInfo): LiveStreamInfo = infoToShow
}
