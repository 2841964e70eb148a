/*
 * Koin definition that creates a DownloadRecipientCertificate from one dependency resolved in the
 * scope by its constructor type, ignoring the definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.download.DownloadRecipientCertificate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DownloadRecipientCertificateDefinition :
    Function2<Scope, DefinitionParameters, DownloadRecipientCertificate> {
    override fun invoke(scope: Scope, it: DefinitionParameters): DownloadRecipientCertificate {
        return DownloadRecipientCertificate(scope.get())
    }
}
