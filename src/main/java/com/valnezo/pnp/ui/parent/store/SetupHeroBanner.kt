/*
 * Feeds the folder's banner flow into a HeroBannerCollector bound to the fragment; observe
 * suspends while collecting, so it must run in a coroutine.
 */
package com.valnezo.pnp.ui.parent.store

import com.valnezo.pnp.data.store.ObserveStoreFolderBanner

class SetupHeroBanner(
    private val fragment: AbstractStoreFolderFragment,
    private val observeStoreFolderBanner: ObserveStoreFolderBanner,
) {
    suspend fun observe() {
        observeStoreFolderBanner(with(AbstractStoreFolderFragment) { fragment.folderId })
            .collect(HeroBannerCollector(fragment))
    }
}
