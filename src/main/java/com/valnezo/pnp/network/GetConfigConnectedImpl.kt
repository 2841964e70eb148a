/*
 * Fetches the remote configuration list through the authenticated executor and reduces it to the
 * showChurnModal flag for GetShowChurnUser. The request builds a gRPC future stub on the supplied
 * channel and sends an empty message. The transform looks up the entry by name and reads its
 * boolean value.
 */
package com.valnezo.pnp.network

import com.google.protobuf.Value
import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.configuration.GetShowChurnUser
import io.grpc.Channel
import ugm.sdk.pnp.application.v2.ConfigServiceGrpc
import ugm.sdk.pnp.application.v2.ConfigsProto
import com.google.protobuf.Empty

class GetConfigConnectedImpl(
    private val authenticatedExecutor: AuthenticatedExecutor,
) : GetShowChurnUser{
    override suspend fun invoke(): Result<Boolean, UserError> = authenticatedExecutor.execute(
        request = { channel: Channel ->
            ConfigServiceGrpc.newFutureStub(channel).getConfigs(Empty.getDefaultInstance())
        },
        mapper = { response: ConfigsProto.Configs ->
            val config = response.configsList
            val showChurnModal = getConfigFromName(config, "showChurnModal")
            showChurnModal?.boolValue == true
        },
        name = "GetConfigConnected"
    )


    private fun getConfigFromName(
        configs: List<ConfigsProto.Config>,
        name: String
    ): Value? {
        // The name match ignores case, and when names repeat the first matching entry wins.
        val config = configs.find {
            it.name.equals(name, ignoreCase = true)
        }
        return config?.value
    }
}
