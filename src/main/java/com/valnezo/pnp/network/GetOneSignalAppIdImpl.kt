/*
 * Gets the OneSignal app id from the same getConfigs call the locale lookup uses, but runs it
 * through an AnonymousExecutor instead of the authenticated one.
 */
package com.valnezo.pnp.network

import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.configuration.GetOneSignalAppId
import ugm.sdk.pnp.application.v2.ConfigServiceGrpc

class GetOneSignalAppIdImpl(private val executor: AnonymousExecutor) : GetOneSignalAppId {
    /**
     * The mapper takes the first config entry named one_signal.app_id and returns its string
     * value. If no entry has that name, first throws NoSuchElementException.
     */
    override suspend operator fun invoke(): Result<String, UserError> =
        executor.execute(
            request = { channel ->
                val configService = ConfigServiceGrpc.newFutureStub(channel)
                configService.getConfigs(Empty.getDefaultInstance())
            },
            mapper = { response ->
                response.configsList.first { it.name == "one_signal.app_id" }.value.stringValue
            },
            name = "GetLocaleInfo",
        )
}
