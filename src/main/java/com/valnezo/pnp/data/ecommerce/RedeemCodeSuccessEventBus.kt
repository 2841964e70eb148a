/*
 * Broadcasts redeem-code success to store folders, replaying the latest event to late subscribers
 * while letting each folder consume it once.
 */
package com.valnezo.pnp.data.ecommerce

import com.valnezo.pnp.StoreFolderId
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

class RedeemCodeSuccessEventBus {
    private val channel = MutableSharedFlow<Unit>(replay = 1)
    private val consumedBy: MutableSet<StoreFolderId> = Collections.newSetFromMap(ConcurrentHashMap<StoreFolderId, Boolean>())

    /**
     * Clearing before emitting lets every folder, including those that consumed the previous
     * event, receive this new one.
     */
    fun notifySuccess() {
        consumedBy.clear()
        channel.tryEmit(Unit)
    }

    // Each folder receives a success event only once until the next notification
    fun observe(folder: StoreFolderId): Flow<Unit> = channel.filter { folder !in consumedBy }.onEach { consumedBy += folder }
}
