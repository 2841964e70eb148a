/*
 * Passes each folder details action unchanged to the downstream collector, and suspends for as
 * long as the downstream emit does.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.data.store.FolderDetailsAction

import kotlinx.coroutines.flow.FlowCollector

class FolderDetailsActionForwarder(
    private val downstream: FlowCollector<FolderDetailsAction>

) : FlowCollector<FolderDetailsAction> {
    override suspend fun emit(value: FolderDetailsAction) = downstream.emit(value)
}
