/*
 * Loads the folder details for a theme id through the shared gRPC executor and returns them
 * without transformation.
 */
package com.valnezo.pnp.network.store

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.store.FetchStoreFolderByTheme
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.catalog.v1.FolderDetails
import ugm.sdk.pnp.catalog.v1.GetThemeFolderDetailsRequest

internal class FetchStoreFolderByThemeImpl(
    private val executor: WireGrpcExecutor,
) : FetchStoreFolderByTheme {
    /**
     * The identity mapper returns the FolderDetails response as is. A failed call surfaces as the
     * UserError side of the Result from executor.execute.
     */
    override suspend fun invoke(themeId: String): Result<FolderDetails, UserError> {
        return executor.execute(
            { executor.serviceClients.catalogService.GetFolderDetailsByTheme() },
            GetThemeFolderDetailsRequest(themeId),
            mapper = { it },
            name = "GetFolderDetailsByTheme"
        )
    }
}
