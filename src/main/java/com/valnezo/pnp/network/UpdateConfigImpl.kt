/*
 * Fetches the config list over gRPC, passes every entry to UpsertConfig and returns the currency
 * code string. invoke runs executeWithChannel inside errorHandlingExecutor, with request issuing
 * the call and cacheAndExtractCurrency mapping the response. User call errors are turned into
 * server errors, and any failure is logged and yields an empty string.
 */
package com.valnezo.pnp.network

import com.google.common.util.concurrent.ListenableFuture
import com.google.protobuf.Empty
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.data.CallError
import com.valnezo.pnp.data.configuration.UpdateConfig
import io.grpc.Channel
import timber.log.Timber
import ugm.sdk.pnp.application.v2.ConfigServiceGrpc
import ugm.sdk.pnp.application.v2.ConfigsProto

class UpdateConfigImpl(
    private val executeWithChannel: ExecuteWithChannel,
    private val errorHandlingExecutor: ErrorHandlingExecutor,
    database: Database
) : UpdateConfig {
    override suspend operator fun invoke(): String {
        val result = errorHandlingExecutor.execute({
            val result = executeWithChannel(
                request = ::request,
                mapper = ::cacheAndExtractCurrency,
                serviceName = "UpdateConfig"
            )
            when (result) {
                is Success -> result
                is Failure -> Failure(fixed(result.reason))
            }
        })
        // Callers get an empty string on failure rather than an exception or a Result.
        return when (result) {
            is Success -> result.value
            is Failure -> {
                Timber.e { "Error fetching config ${result.reason}" }
                ""
            }
        }
    }

    private val upsertConfig = UpsertConfig(database)

    // Caches all configs and returns the value of the "currency_code" entry.
    private fun cacheAndExtractCurrency(configs: ConfigsProto.Configs): String {
        upsertConfig(configs.configsList)
        // The name match ignores case, and first throws if no entry matches, after the whole list
        // has already been upserted.
        return configs.configsList.first { it.name.equals("currency_code", true) }.let {
            it.value.stringValue
        }
    }

    // User call errors from this request are reported as server errors.
    private fun fixed(e: CallError): CallError {
        return when (e) {
            is CallError.UserCallError -> CallError.ServerError(true, "")
            else -> e
        }
    }

    fun request(channel: Channel): ListenableFuture<ConfigsProto.Configs> {
        // getConfigs takes no parameters, so the shared Empty instance serves as the request.
        return ConfigServiceGrpc.newFutureStub(channel).getConfigs(Empty.getDefaultInstance())
    }
}
