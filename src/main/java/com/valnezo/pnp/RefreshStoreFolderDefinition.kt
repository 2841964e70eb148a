/*
 * Gives Koin a definition function that builds RefreshStoreFolder from the scope's Database and a
 * FetchStoreFolderContent.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.store.FetchStoreFolderContent
import com.valnezo.pnp.data.store.RefreshStoreFolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RefreshStoreFolderDefinition : (Scope, DefinitionParameters) -> RefreshStoreFolder {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RefreshStoreFolder {
        // The Database is passed first and FetchStoreFolderContent second, matching the
        // constructor; neither lookup uses a qualifier or parameters.
        return RefreshStoreFolder(
            scope.get(Database::class, null, null),
            scope.get(FetchStoreFolderContent::class, null, null)
        )
    }
}
