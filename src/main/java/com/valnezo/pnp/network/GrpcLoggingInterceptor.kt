/*
 * Logs each gRPC call in both directions through a GrpcLogger. Outgoing messages are logged as the
 * method name plus a redacted body. Incoming messages are logged with their full body, followed by
 * the closing status. At start the caller's listener is wrapped, so responses pass through the
 * logger before reaching it.
 */
package com.valnezo.pnp.network

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.ForwardingClientCallListener
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status

internal class GrpcLoggingInterceptor(
    private val logger: GrpcLogger,
) : ClientInterceptor {

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel
    ): ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {
        val call = next.newCall(method, callOptions)
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {
            
            override fun sendMessage(message: ReqT) {
                // Logged per message sent, so a streaming call repeats this method line once for
                // each request.
                logger.log("--> ${method.fullMethodName}")
                logger.logDetails("--> ${message.redacted()}")
                super.sendMessage(message)
            }

            override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
                val interceptedListener = object : ForwardingClientCallListener<RespT>() {

                    override fun delegate(): ClientCall.Listener<RespT> = responseListener

                    override fun onMessage(message: RespT) {
                        // Response bodies do not go through redacted and appear in full at the
                        // details level.
                        logger.logDetails("<-- ${method.fullMethodName} Body:\n$message")
                        super.onMessage(message)
                    }

                    override fun onClose(status: Status, metadata: Metadata?) {
                        logger.log("<-- ${method.fullMethodName} Status: $status")
                        super.onClose(status, metadata)
                    }
                }
                // The wrapping listener is passed on in place of the caller's; otherwise responses
                // and the close would skip logging.
                super.start(interceptedListener, headers)
            }
        }
    }
}
