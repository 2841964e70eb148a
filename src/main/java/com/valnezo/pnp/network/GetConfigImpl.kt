package com.valnezo.pnp.network

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.configuration.GetConfig
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.application.v2.Config

class GetConfigImpl(
    private val executor: WireGrpcExecutor,
) : GetConfig {

    /**
     * The remote config entries of the GetConfigs response; the RPC takes no input, so the request
     * is Unit.
     */
    override suspend fun invoke(): Result<List<Config>, UserError> = executor.execute(
        grpcCallFactory = {
            executor.serviceClients.configService.GetConfigs()
        },
        request = Unit,
        mapper = { configs ->
            configs.configs
        },
        name = "GetConfig",
    )
}
