/*
 * Sets a deadline on every gRPC call and adds language, client platform, client version and
 * install id headers when the call starts. The deadline length is fixed per interceptor by
 * isFileUpload. The header values are read again at each call start.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.notifications.GetInstallId
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

internal class GrpcMetadataInterceptor(
    private val localeManager: LocaleManager,
    private val clientPlatform: ClientPlatform,
    private val clientVersion: ClientVersion,
    private val installId: GetInstallId,
    private val isFileUpload: Boolean,
) : ClientInterceptor {

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel
    ): ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {
        // The deadline counts from the moment the call is created. A file-upload interceptor gives
        // each call 700 seconds and any other interceptor gives 15; a call that runs past it ends
        // with DEADLINE_EXCEEDED.
        val newCallOptions = callOptions.withDeadlineAfter(
            if (isFileUpload) {
                700L
            } else {
                15L
            },
            TimeUnit.SECONDS,
        )

        val call = next.newCall(method, newCallOptions)
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {

            override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
                headers.put("accept-language", localeManager.getLanguage())
                headers.put("x-pnp-client-platform", clientPlatform())
                headers.put("x-pnp-client-version", clientVersion())
                headers.put(
                    "x-pnp-device-install-id",
                    runBlocking {
                        installId()
                    },
                )
                super.start(responseListener, headers)
            }
        }
    }
}

/**
 * Puts an ASCII header by its name, as the interceptors of this package set their headers.
 */
internal fun Metadata.put(name: String, value: String) =
    put(Metadata.Key.of(name, Metadata.ASCII_STRING_MARSHALLER), value)
