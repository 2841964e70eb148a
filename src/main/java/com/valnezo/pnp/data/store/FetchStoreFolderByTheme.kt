/*
 * Suspendable contract that fetches the catalog FolderDetails for a theme id, or a UserError.
 */
package com.valnezo.pnp.data.store

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.catalog.v1.FolderDetails

interface FetchStoreFolderByTheme {
    suspend operator fun invoke(themeId: String): Result<FolderDetails, UserError>
}
