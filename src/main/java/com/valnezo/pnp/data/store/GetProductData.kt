/*
 * Looks up, on the IO dispatcher, the first cached store card whose video or call matches a
 * scenario id, and returns that card's consume-token flag, or null when no card matches.
 */
package com.valnezo.pnp.data.store

import com.valnezo.pnp.Database
import com.valnezo.pnp.ScenarioId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ugm.sdk.pnp.catalog.v1.FolderDetails

class GetProductData(
    private val database: Database
) {


    suspend operator fun invoke(id: ScenarioId): Boolean? = withContext(Dispatchers.IO) {

        val cached: List<FolderDetails.Group> = database.storeFolderQueries.selectAll().executeAsList()
            .flatMap { it.folderData?.groups ?: emptyList() }

        val products = cached.flatMap { it.cards }

        // The first match in row and group order wins; a false video flag is returned as it is,
        // and only a null video flag falls back to the call's flag.
        products.find { card ->
            card.video?.scenario_id == id.value || card.call?.scenario_id == id.value
        }?.let { card ->
            card.video?.consume_token ?: card.call?.consume_token
        }
    }
}
