/*
 * Streams the banner stored for one store folder, re-reading the row whenever the query reports a
 * change. A missing row and a null banner column both become NotInitialized and are filtered out,
 * so nothing is emitted until a banner exists. Repeated equal banners are dropped.
 */
package com.valnezo.pnp.data.store

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrDefault
import com.valnezo.pnp.Database
import com.valnezo.pnp.StoreFolderId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ugm.sdk.pnp.catalog.v1.Banner

class ObserveStoreFolderBanner(
    private val database: Database,
) {
    operator fun invoke(id: StoreFolderId): Flow<Banner> {
        // Only the third column is read. A null banner maps to NotInitialized instead of failing.
        return database.storeFolderQueries.selectStoreFolder(id) { _, _, banner ->
            banner?.let { Initializable.Initialized(it) } ?: Initializable.NotInitialized
        }.asFlow()
        .mapToOneOrDefault(Initializable.NotInitialized)
        .filterIsInstance<Initializable.Initialized>()
        .map { it.banner }
        .distinctUntilChanged()
    }

    sealed class Initializable {
        object NotInitialized : Initializable()
        data class Initialized(val banner: Banner) : Initializable()
    }
}
