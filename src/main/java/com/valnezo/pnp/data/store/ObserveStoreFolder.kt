/*
 * Streams one store folder from the database while, in a caller-supplied scope, refreshing that
 * folder and the e-commerce products whenever a login, anonymity, payment-deletion,
 * code-redemption or trial-end event fires. invoke starts the refresh collector and returns the
 * query flow at once, so callers see whatever the database holds rather than the refresh results
 * directly.
 */
package com.valnezo.pnp.data.store

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneNotNull
import com.valnezo.pnp.Database
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.data.auth.ObserveLoginStateChange
import com.valnezo.pnp.data.ecommerce.ListEcomProducts
import com.valnezo.pnp.data.ecommerce.ObserveEcomPaymentDeleted
import com.valnezo.pnp.data.ecommerce.ObserveTrialEnd
import com.valnezo.pnp.data.ecommerce.RedeemCodeSuccessEventBus
import com.valnezo.pnp.data.ecommerce.RefreshEcomProducts
import com.valnezo.pnp.data.profile.ObserveAnonymousStateChanged
import com.valnezo.pnp.inParallel
import com.valnezo.pnp.persistence.StoreFolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ObserveStoreFolder(
    private val database: Database,
    fetchFolderContent: FetchStoreFolderContent,
    listEcomProducts: ListEcomProducts,
    private val observeEcomPaymentDeleted: ObserveEcomPaymentDeleted,
    private val redeemCodeSuccessEvent: RedeemCodeSuccessEventBus,
    private val observeLoginStateChange: ObserveLoginStateChange,
    private val observeIsUserAnonymousUser: ObserveAnonymousStateChanged,
    private val observeTrialEnd: ObserveTrialEnd,
    private val context: CoroutineContext = Dispatchers.IO
) {

    private val refreshFolder = RefreshStoreFolder(database, fetchFolderContent, context)
    private val refreshEcomProducts = RefreshEcomProducts(database, listEcomProducts, context)

    operator fun invoke(scope: CoroutineScope, folderId: StoreFolderId, dataLoaded: Boolean): Flow<StoreFolder> {
        // The collector lives as long as the given scope, and each call to invoke launches another
        // one, so two calls on the same scope refresh twice per event.
        scope.launch {
            // Any of these events triggers a refresh; an initial one is emitted unless data is already loaded
            merge(
                observeLoginStateChange(),
                observeEcomPaymentDeleted(),
                observeIsUserAnonymousUser(),
                redeemCodeSuccessEvent.observe(folderId),
                observeTrialEnd()
                ).onStart {
                    // With dataLoaded false, one refresh runs at start even if no event ever
                    // fires; with true, nothing refreshes until the first event arrives.
                    if (!dataLoaded) {
                        emit(Unit)
                    }
                }
                .collectLatest {
                    // collectLatest cancels a refresh still running when a new event arrives, so
                    // if three events arrive in quick succession only the refresh for the last one
                    // is sure to complete.
                    refreshData(folderId)
                }
        }
        return observeDatabase(folderId)
    }

    internal suspend fun refreshData(id: StoreFolderId) {
        inParallel(
            { refreshFolder(id) },
            { refreshEcomProducts() }
        )
    }

    /**
     * mapToOneNotNull skips emissions where the query returns no row and maps on the injected
     * context, IO by default.
     */
    private fun observeDatabase(id: StoreFolderId): Flow<StoreFolder> = database.storeFolderQueries.selectStoreFolder(id)
        .asFlow()
        .mapToOneNotNull(context)
}
