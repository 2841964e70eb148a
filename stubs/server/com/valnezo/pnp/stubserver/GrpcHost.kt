// Part of the stand-in for the app's backend (see StubBackend.kt): the gRPC side, plain HTTP/2 on
// 127.0.0.1 for both client stacks of the app (Wire's GrpcClient over OkHttp and the grpc-java
// stubs). Each method decodes its request and encodes its answer with the project's Wire message
// adapters (ugm.sdk.pnp.*); the wire format is the same for both stacks.
package com.valnezo.pnp.stubserver

import com.squareup.wire.ProtoAdapter
import io.grpc.Context
import io.grpc.Contexts
import io.grpc.InsecureServerCredentials
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Server
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.InetSocketAddress

/** The bearer token and language a call came with. */
internal class Caller(val token: String?, val language: String)

internal fun fail(status: Status, message: String): Nothing = throw status.withDescription(message).asRuntimeException()

private val AUTHORIZATION = Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER)
private val ACCEPT_LANGUAGE = Metadata.Key.of("accept-language", Metadata.ASCII_STRING_MARSHALLER)
private val CALLER = Context.key<Caller>("caller")

private class WireMarshaller<T : Any>(private val adapter: ProtoAdapter<T>) : MethodDescriptor.Marshaller<T> {
    override fun stream(value: T): InputStream = ByteArrayInputStream(adapter.encode(value))
    override fun parse(stream: InputStream): T = adapter.decode(stream)
}

/** Collects the methods of one service ("pnp.user.v1.UserService"). */
internal class ServiceBuilder(private val name: String, private val lock: Any) {
    private val builder = ServerServiceDefinition.builder(name)

    private fun <Q : Any, R : Any> descriptor(method: String, type: MethodDescriptor.MethodType, request: ProtoAdapter<Q>, response: ProtoAdapter<R>) =
        MethodDescriptor.newBuilder(WireMarshaller(request), WireMarshaller(response))
            .setType(type)
            .setFullMethodName(MethodDescriptor.generateFullMethodName(name, method))
            .build()

    /** One request, one answer; the handler runs under the backend's lock and throws a Status to fail. */
    fun <Q : Any, R : Any> unary(method: String, request: ProtoAdapter<Q>, response: ProtoAdapter<R>, handler: (Caller, Q) -> R) {
        builder.addMethod(descriptor(method, MethodDescriptor.MethodType.UNARY, request, response), ServerCalls.asyncUnaryCall { req, observer ->
            answer(method, observer) { handler(CALLER.get(), req) }
        })
    }

    /** A stream of requests, one answer once the client has sent them all. */
    fun <Q : Any, R : Any> clientStreaming(method: String, request: ProtoAdapter<Q>, response: ProtoAdapter<R>, handler: (Caller, List<Q>) -> R) {
        builder.addMethod(descriptor(method, MethodDescriptor.MethodType.CLIENT_STREAMING, request, response), ServerCalls.asyncClientStreamingCall { observer ->
            val caller = CALLER.get()
            val parts = mutableListOf<Q>()
            object : StreamObserver<Q> {
                override fun onNext(value: Q) { parts += value }
                override fun onError(t: Throwable) {}
                override fun onCompleted() = answer(method, observer) { handler(caller, parts) }
            }
        })
    }

    private fun <R> answer(method: String, observer: StreamObserver<R>, block: () -> R) {
        val result = try {
            synchronized(lock) { block() }
        } catch (e: StatusRuntimeException) {
            observer.onError(e); return
        } catch (e: StatusException) {
            observer.onError(e); return
        } catch (e: Exception) {
            System.err.println("stub backend: $name/$method failed: $e")
            observer.onError(Status.INTERNAL.withDescription(e.toString()).asRuntimeException()); return
        }
        observer.onNext(result)
        observer.onCompleted()
    }

    fun build(): ServerServiceDefinition = builder.build()
}

/** Reads the caller's bearer token and language from the headers into the call's context. */
private object CallerInterceptor : ServerInterceptor {
    override fun <Q, R> interceptCall(call: ServerCall<Q, R>, headers: Metadata, next: ServerCallHandler<Q, R>): ServerCall.Listener<Q> {
        val token = headers.get(AUTHORIZATION)?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
        val language = headers.get(ACCEPT_LANGUAGE)?.take(2)?.lowercase()?.takeIf { it.isNotBlank() } ?: "en"
        return Contexts.interceptCall(Context.current().withValue(CALLER, Caller(token, language)), call, headers, next)
    }
}

internal fun startGrpc(port: Int, services: List<ServerServiceDefinition>): Server =
    OkHttpServerBuilder.forPort(InetSocketAddress("127.0.0.1", port), InsecureServerCredentials.create())
        .apply { services.forEach { addService(ServerInterceptors.intercept(it, CallerInterceptor)) } }
        .build()
        .start()
