/*
 * Maps each store folder from a flow to a folder detail through the view model's toItems and emits
 * it downstream.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.persistence.StoreFolder
import com.valnezo.pnp.ui.store.itemList.FolderDetail

import kotlinx.coroutines.flow.FlowCollector

class FolderItemsCollector(
    private val collector: FlowCollector<FolderDetail>,
    private val viewModel: StoreViewModel,
    private val userRoles: List<Any?>,
    private val shouldHideBlackFriday: Boolean

    ) : FlowCollector<StoreFolder> {
    /**
     * The user roles and the Black Friday flag are fixed at construction, so every folder is
     * converted with the same values.
     */
    override suspend fun emit(value: StoreFolder) {
        collector.emit(
            viewModel.toItems(
                value,
                userRoles,
                shouldHideBlackFriday,
            )
        )
    }
}
