/*
 * Writes a catalog folder into the local database, storing its details and banner together under
 * the given parent folder id through one insert query.
 */
package com.valnezo.pnp.data.store

import com.valnezo.pnp.Database
import com.valnezo.pnp.StoreFolderId
import kotlin.coroutines.CoroutineContext
import ugm.sdk.pnp.catalog.v1.Banner
import ugm.sdk.pnp.catalog.v1.FolderDetails

class WriteStoreFolderContent(
    private val database: Database,
    private val context: CoroutineContext,
) {
    operator fun invoke(
        parent: StoreFolderId,
        folder: Pair<FolderDetails, Banner>,
    ) {
        database.storeFolderQueries.insertStoreFolder(parent, folder.first, folder.second)
    }
}
