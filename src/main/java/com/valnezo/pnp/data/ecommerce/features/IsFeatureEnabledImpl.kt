/*
 * Applies the caller's predicate to FeatureAccess and yields false when no user is logged in or no
 * access data is available. A cached database row is used while it reports valid; otherwise a
 * remote fetch runs, and its outcome is stored before use. Database work runs on the injected
 * context, which is IO by default.
 */
package com.valnezo.pnp.data.ecommerce.features

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ugm.sdk.pnp.catalog.v1.FeatureAccess

class IsFeatureEnabledImpl (
    private val database: Database,
    private val fetchEnabledFeatures: FetchEnabledFeatures,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : IsFeatureEnabled {

    override suspend fun invoke(f: (FeatureAccess) -> Boolean): Boolean {
        // Logged-out users get false without any cache or network access, and the predicate never
        // runs.
        return if (!isUserLoggedIn())
            false
        else {
            // Use the cached features while still valid, otherwise fetch them again
            val cachedFeatures = readCached()
            (if (cachedFeatures?.isValid == true) cachedFeatures.data_
            else refreshed())?.let(f) ?: false
        }
    }

    /**
     * A Failure maps to null, which is still written over the cached row, and invoke then returns
     * false.
     */
    private suspend fun refreshed(): FeatureAccess? =
        when(val result = fetchEnabledFeatures()) {
            is Success -> result.value
            is Failure -> null
        }.let { freshlyFetchedData ->
            updateCached(freshlyFetchedData)
            freshlyFetchedData
        }

    private suspend fun updateCached(featureAccess: FeatureAccess?) {
        withContext(coroutineContext) {
            database.premiumFeatureQueries.insertPremiumFeature(access = featureAccess)
        }
    }

    private suspend fun readCached() = withContext(coroutineContext) {
        // executeAsOneOrNull gives null when there is no row, which sends invoke down the refresh
        // path.
        database.premiumFeatureQueries.selectPremiumFeature().executeAsOneOrNull()
    }
}
