/*
 * Supplies GetEmailPreview as a Koin factory, so each injection gets a new GetEmailPreviewImpl
 * using the authenticated executor.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.perso.email.GetEmailPreview
import com.valnezo.pnp.network.perso.GetEmailPreviewImpl
import org.koin.dsl.module

val GetEmailPreviewFactory = module {
    factory<GetEmailPreview> {
        GetEmailPreviewImpl(
            get<AuthenticatedExecutor>()
        )
    }
}
