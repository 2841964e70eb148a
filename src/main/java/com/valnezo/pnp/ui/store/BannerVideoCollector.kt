/*
 * Receives banners from a flow and posts each banner on the view model's folder banner event,
 * paired with the video URL that the view model's mapper builds.
 */
package com.valnezo.pnp.ui.store

import kotlinx.coroutines.flow.FlowCollector

import ugm.sdk.pnp.catalog.v1.Banner

class BannerVideoCollector(
    private val viewModel: StoreViewModel

) : FlowCollector<Banner> {
    override suspend fun emit(value: Banner) {
        // Banners with a null video fragment are dropped, and nothing is posted for them.
        value.video_url_fragment?.let {
            viewModel.storeFolderBanner.postEvent(
                value to viewModel.urlMapper.video(
                    it
                )
            )
        }
    }
}
