/*
 * Fetches the supported locales by running the config service's GetConfigs call through the shared
 * gRPC executor; failures come back as a UserError inside the Result.
 */
package com.valnezo.pnp.network

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.configuration.FetchLocales
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.application.v2.LocaleInfo

class FetchLocalesImpl(
    private val executor: WireGrpcExecutor,
) : FetchLocales {

    override suspend fun invoke(): Result<List<LocaleInfo>, UserError> = executor.execute(
        grpcCallFactory = {
            executor.serviceClients.configService.GetConfigs()
        },
        request = Unit,
        mapper = { configs ->
            configs.locales
        },
        name = "UpdateConfig",
    )
}
