/*
 * Loads a store folder by id; success pairs its details with a banner, failure yields a UserError.
 */
package com.valnezo.pnp.data.store

import com.natpryce.Result
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.catalog.v1.Banner
import ugm.sdk.pnp.catalog.v1.FolderDetails

interface FetchStoreFolderContent {
    suspend operator fun invoke(
        storeFolderId: StoreFolderId,
    ): Result<Pair<FolderDetails, Banner>, UserError>
}
