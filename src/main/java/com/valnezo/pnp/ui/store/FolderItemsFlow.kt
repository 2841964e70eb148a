/*
 * Cold flow of folder details built from a flow of store folders. Each collect starts a new
 * collection of the source and passes its folders through a FolderItemsCollector, which converts
 * them with the view model.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.persistence.StoreFolder
import com.valnezo.pnp.ui.store.itemList.FolderDetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FolderItemsFlow(
    private val sourceFlow: Flow<StoreFolder>,
    private val viewModel: StoreViewModel,
    private val userRoles: List<Any?>,
    private val shouldHideBlackFriday: Boolean

) : Flow<FolderDetail> {
    override suspend fun collect(collector: FlowCollector<FolderDetail>) {
        sourceFlow.collect(
            FolderItemsCollector(
                collector,
                viewModel,
                userRoles,
                shouldHideBlackFriday,
            )
        )
    }
}
