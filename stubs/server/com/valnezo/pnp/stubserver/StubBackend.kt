// Stand-in for the app's backend servers, which can't be had here (see the README): one program on
// 127.0.0.1 that serves the app's gRPC services (plain HTTP/2, for both the Wire and the grpc-java
// clients), the /api/5.0 upload endpoints and media over HTTP, and a Pusher websocket endpoint.
// Users, tokens, recipients, creations, carts, orders and the rest live in memory and change with
// each call; the catalog, config, assets, forms, FAQ and countries come from
// stubs/server/backend-data.json. Rendering videos, phone calls, voice and chat bots, store
// payments and e-mail are not rebuilt: a flatten marks the creation done and serves a placeholder,
// a call runs through its statuses on a timer, store purchases answer unpaid.
package com.valnezo.pnp.stubserver

import io.grpc.Server
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class StubBackend private constructor(
    private val grpc: Server,
    private val http: HttpHost,
    private val pusher: PusherHost,
    private val timer: ScheduledExecutorService,
    private val backend: Backend,
) : AutoCloseable {

    /** Knobs for runs and tests; the defaults are what the start command uses. */
    class Settings(
        /** Lifetime of a bearer token (the app refreshes it 60 s before it ends). */
        var accessTokenLifetime: Duration = Duration.ofHours(1),
        /** Time a flatten (video render) takes before it is marked done. */
        var flattenTime: Duration = Duration.ofSeconds(2),
        /** Time between two statuses of a phone call. */
        var callStepTime: Duration = Duration.ofSeconds(2),
        /** Whether Play Store purchase tokens count as paid; the store stand-in answers unpaid. */
        var storePurchasesVerified: Boolean = false,
    )

    val grpcPort: Int = grpc.port
    val httpPort: Int = http.server.address.port
    val pusherPort: Int = pusher.port

    /** The backend setting that points the app at this server (Java system properties). */
    fun systemProperties(): Map<String, String> = mapOf(
        "pnp.grpc.baseUrl" to "http://127.0.0.1:$grpcPort",
        "pnp.api.baseUrl" to "http://127.0.0.1:$httpPort",
        "pnp.pusher.host" to "127.0.0.1",
        "pnp.pusher.port" to "$pusherPort",
        "pnp.pusher.tls" to "false",
    )

    /** The pnp codes of the carts opened so far, oldest first: what each purchase was started for. */
    fun cartProducts(): List<String> = synchronized(backend.lock) { backend.carts.values.map { it.product.pnpCode } }

    /** The addresses the creation [persoId] was sent to by e-mail, in order. */
    fun sentEmails(persoId: Int): List<String> = synchronized(backend.lock) { backend.persos[persoId]?.sentEmails.orEmpty().toList() }

    /** The numbers the calls made so far were placed to, oldest first. */
    fun phoneNumbers(): List<String> = synchronized(backend.lock) { backend.phoneCalls.values.map { it.number } }

    /** The first names suggested so far, and the number of files uploaded so far. */
    fun suggestedNames(): List<String> = synchronized(backend.lock) { backend.suggestedNames.toList() }
    fun uploadedFiles(): Int = synchronized(backend.lock) { backend.files.size }

    /** Sets [systemProperties] in this JVM. */
    fun applySystemProperties(): StubBackend = apply { systemProperties().forEach { (k, v) -> System.setProperty(k, v) } }

    override fun close() {
        grpc.shutdownNow()
        http.server.stop(0)
        pusher.stop(1000)
        timer.shutdownNow()
        grpc.awaitTermination(5, TimeUnit.SECONDS)
    }

    companion object {
        /** The data file, relative to the project folder (the working folder of the build and tests). */
        val DEFAULT_DATA = File("stubs/server/backend-data.json")

        /** Starts the server on free ports of 127.0.0.1 (or the given ones). */
        @JvmStatic
        @JvmOverloads
        fun start(
            dataFile: File = File(System.getProperty("pnp.stub.data") ?: DEFAULT_DATA.path),
            settings: Settings = Settings(),
            grpcPort: Int = 0,
            httpPort: Int = 0,
            pusherPort: Int = 0,
        ): StubBackend {
            val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "stub-backend-timer").apply { isDaemon = true } }
            lateinit var backend: Backend
            val http = HttpHost(httpPort, File(dataFile.absoluteFile.parentFile, "media")) { backend }
            val mediaBase = "http://127.0.0.1:${http.server.address.port}/media"
            val pusher = PusherHost(pusherPort).startAndWait()
            backend = Backend(BackendData(dataFile, mediaBase), mediaBase, pusher, timer, settings)
            val grpc = startGrpc(grpcPort, backend.services())
            http.server.start()
            return StubBackend(grpc, http, pusher, timer, backend)
        }

        /** Starts the server and prints its ports and setting; runs until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val ports = args.map { it.toInt() } + listOf(0, 0, 0)
            val server = start(grpcPort = ports[0], httpPort = ports[1], pusherPort = ports[2])
            println("stub backend: gRPC 127.0.0.1:${server.grpcPort}, HTTP 127.0.0.1:${server.httpPort}, Pusher 127.0.0.1:${server.pusherPort}")
            server.systemProperties().forEach { (k, v) -> println("-D$k=$v") }
            Runtime.getRuntime().addShutdownHook(Thread { server.close() })
            Thread.currentThread().join()
        }
    }
}
