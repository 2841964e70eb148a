/*
 * Each GetAssetsUrls injection gets a new GetAssetsUrlsImpl holding both the authenticated and the
 * anonymous executor.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.assets.GetAssetsUrls
import com.valnezo.pnp.network.assets.GetAssetsUrlsImpl
import org.koin.dsl.module

val GetAssetsUrlsFactory = module {
    factory<GetAssetsUrls> {
        GetAssetsUrlsImpl(
            get<AuthenticatedExecutor>(),
            get<AnonymousExecutor>()
        )
    }
}
