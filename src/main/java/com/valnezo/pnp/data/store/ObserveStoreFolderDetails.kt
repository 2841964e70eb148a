/*
 * Exposes one store folder's stored data as a Flow backed by a SQLDelight query, which emits again
 * whenever the underlying tables change.
 */
package com.valnezo.pnp.data.store

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.valnezo.pnp.Database
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.persistence.SelectFolderData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class ObserveStoreFolderDetails(
    private val database: Database,
) {
    suspend operator fun invoke(
        folderId: StoreFolderId,
    ): Flow<SelectFolderData?> {
        // mapToOneOrNull runs each query on Dispatchers.IO and emits null when no row matches the
        // folder id.
        return database.storeFolderQueries
            .selectFolderData(folderId)
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
    }
}
