/*
 * Maps each emitted tab page to an info message location. It then passes that location, with the
 * fragment's model and the delegate, to setMessageDestination.
 */
package com.valnezo.pnp.ui.main

import com.valnezo.pnp.data.messages.InfoMessageLocation
import kotlinx.coroutines.flow.FlowCollector

class PageCollector(private val fragment:MainParentFragment,private val infoMessageDelegate: InfoMessagesDelegate): FlowCollector<TabsAdapter.Page> {
    override suspend fun emit(value: TabsAdapter.Page) = fragment.setMessageDestination(
        when (value) {
            // Both store tabs share CATALOGS. The when has no else, so every new Page needs its
            // own case here.
            TabsAdapter.Page.VideoStore, TabsAdapter.Page.CallStore -> InfoMessageLocation.CATALOGS
            TabsAdapter.Page.MyCreations -> InfoMessageLocation.MY_CREATIONS
        }, fragment.model, infoMessageDelegate)
}
