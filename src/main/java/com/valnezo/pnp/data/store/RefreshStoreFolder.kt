/*
 * Refreshes one store folder by fetching its content and, only if the fetch succeeds, writing it
 * through WriteStoreFolderContent, which is built with the given coroutine context (IO by
 * default). A failed fetch is returned unchanged and nothing is written.
 */
package com.valnezo.pnp.data.store

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.data.UserError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

internal class RefreshStoreFolder(
    database: Database,
    private val fetchFolderContent: FetchStoreFolderContent,
    context: CoroutineContext = Dispatchers.IO
) {
    private val writeStoreFolderContent = WriteStoreFolderContent(database, context)

    suspend operator fun invoke(id: StoreFolderId): Result<Unit, UserError> {
        // A Failure carries no success value, so it can be returned directly as the Result<Unit,
        // UserError>.
        return when (val fetchResult = fetchFolderContent(id)) {
            is Success -> {
                writeStoreFolderContent(id, fetchResult.value)
                Success(Unit)
            }
            is Failure -> fetchResult
        }
    }
}
