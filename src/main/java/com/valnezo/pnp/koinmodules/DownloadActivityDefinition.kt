/*
 * Koin definition that creates a DownloadActivity with a single dependency looked up in the scope
 * by type; parameters are unused.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.download.DownloadActivity
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DownloadActivityDefinition : Function2<Scope, DefinitionParameters, DownloadActivity> {
    override fun invoke(scope: Scope, it: DefinitionParameters): DownloadActivity {
        return DownloadActivity(scope.get())
    }
}
