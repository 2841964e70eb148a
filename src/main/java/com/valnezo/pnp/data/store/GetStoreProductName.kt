/*
 * Finds, on the IO dispatcher, the title of the first cached store card whose video or call
 * scenario id equals the given id, and returns null when no card matches.
 */
package com.valnezo.pnp.data.store

import com.valnezo.pnp.Database
import com.valnezo.pnp.ScenarioId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ugm.sdk.pnp.catalog.v1.FolderDetails

class GetStoreProductName(
    private val database: Database
) {


    suspend operator fun invoke(id: ScenarioId): String? = withContext(Dispatchers.IO) {

        // Rows with no folder data add no groups, so an empty table or rows that are all null give
        // a null result.
        val cached: List<FolderDetails.Group> = database.storeFolderQueries.selectAll().executeAsList()
            .flatMap { it.folderData?.groups ?: emptyList() }

        val products = cached.flatMap { it.cards }

        products.find { card ->
            card.video?.scenario_id == id.value || card.call?.scenario_id == id.value
        }?.let { card ->
            card.title
        }
    }
}
