/*
 * Factory target for DownloadRecipientCertificate, whose single constructor argument is resolved
 * by type from the current Koin scope.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.download.DownloadRecipientCertificate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val downloadRecipientCertificateDefinition: Scope.(DefinitionParameters) -> DownloadRecipientCertificate = {
    DownloadRecipientCertificate(
        get()
    )
}
