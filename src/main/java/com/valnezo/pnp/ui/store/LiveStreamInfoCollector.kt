/*
 * Hands each live stream info emitted by the flow to the fragment so that it renders it.
 */
package com.valnezo.pnp.ui.store

import kotlinx.coroutines.flow.FlowCollector

import ugm.sdk.pnp.application.v1.LiveStreamInfo

class LiveStreamInfoCollector(
    private val fragment: AbstractStoreFolderFragment
) : FlowCollector<LiveStreamInfo> {

    override suspend fun emit(value: LiveStreamInfo) {
        fragment.renderLiveStreamInfos(value)
    }
}
