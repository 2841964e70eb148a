/*
 * Returns the context upsell product for a logged-in user. It serves the cached row when that row
 * is marked valid, and otherwise fetches through FetchContextUpsell and caches the result.
 * Database reads and writes run on the given context, which defaults to IO.
 */
package com.valnezo.pnp.data.ecommerce.contextUpsell

import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.persistence.SelectContextUpsell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class GetContextUpsell(
    private val database: Database,
    private val fetchContextUpsell: FetchContextUpsell,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val coroutineScope: CoroutineContext = Dispatchers.IO,
) {
    suspend operator fun invoke(): PnpProductId? {
        // Logged-out users get null without any cache read or fetch.
        if (isUserLoggedIn().not()) return null
        return when (val previousLookup = readCached()) {
            null -> refreshed()
            else -> when {
                // A valid cached row is returned as it is, even when its product is null.
                previousLookup.isValid -> previousLookup.product
                else -> refreshed()
            }
        }
    }

    private suspend fun readCached(): SelectContextUpsell? = withContext(coroutineScope) {
        database.contextUpsellQueries.selectContextUpsell().executeAsOneOrNull()
    }

    private suspend fun refreshed(): PnpProductId? {
        // A failed fetch returns null and leaves the cache unchanged, while a successful one is
        // cached even when its value is null.
        return when (val result = fetchContextUpsell.invoke()) {
            is Success -> result.value.also {
                updateCached(it)
            }

            else -> null
        }
    }

    private suspend fun updateCached(upsell: PnpProductId?) {
        withContext(coroutineScope) {
            database.contextUpsellQueries.insertContextUpsell(upsell)
        }
    }
}
