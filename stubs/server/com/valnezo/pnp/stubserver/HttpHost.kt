// Part of the stand-in for the app's backend (see StubBackend.kt): the plain HTTP side on
// 127.0.0.1: the /api/5.0 upload endpoints (user files, ultra-low-cost flattening uploads), the
// media the data file and the creations point at, the JSON feeds of the data file's "feeds",
// creations' gift tags, recipients' certificates, uploaded files, and the magic links that the
// real backend would e-mail (opening one signs its address in, as a click on the link does).
package com.valnezo.pnp.stubserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.Executors

internal class HttpHost(port: Int, private val mediaDir: File, private val backend: () -> Backend) {
    val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.executor = Executors.newCachedThreadPool { Thread(it, "stub-http").apply { isDaemon = true } }
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                System.err.println("stub backend: HTTP ${exchange.requestURI} failed: $e")
                reply(exchange, 500, "text/plain", e.toString().toByteArray())
            } finally {
                exchange.close()
            }
        }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        val b = backend()
        when {
            method == "POST" && path == "/api/5.0/user-files" -> {
                val ext = query(exchange)["ext"]?.lowercase() ?: "bin"
                val bytes = exchange.requestBody.readBytes()
                val id = synchronized(b.lock) {
                    val user = b.userOrNull(Caller(bearer(exchange), "en"))
                    FileRecord(b.nextId(), user?.id, ext, bytes).also { b.files[it.id] = it }.id
                }
                json(exchange, 200, mapOf("id" to id, "url" to b.fileUrl(id)))
            }
            method == "POST" && path.startsWith("/api/5.0/flattenings/") && path.contains("/ultra-low-cost/upload") -> {
                val parts = path.removePrefix("/api/5.0/flattenings/").split("/")
                val flatteningId = parts[0].toIntOrNull()
                val assetKey = parts.getOrNull(3) ?: "main"
                val bytes = exchange.requestBody.readBytes()
                val done = synchronized(b.lock) {
                    val user = b.userOrNull(Caller(bearer(exchange), "en"))
                    val flattening = b.persos.values.flatMap { it.flattenings }.firstOrNull { it.id == flatteningId }
                    if (flattening == null || b.persos[flattening.persoId]?.userId != user?.id) null
                    else {
                        val file = FileRecord(b.nextId(), user?.id, "mp4", bytes).also { b.files[it.id] = it }
                        flattening.uploads[assetKey] = file.id
                        b.completeFlattening(flattening)
                        file.id
                    }
                }
                if (done == null) json(exchange, 404, mapOf("error" to "unknown flattening")) else json(exchange, 200, mapOf("id" to done))
            }
            method == "GET" && path.startsWith("/files/") -> {
                val file = synchronized(b.lock) { b.files[path.removePrefix("/files/").toIntOrNull()] }
                if (file == null) reply(exchange, 404, "text/plain", "not found".toByteArray())
                else reply(exchange, 200, contentType(file.extension), file.bytes)
            }
            method == "GET" && path.startsWith("/media/") -> {
                val name = path.removePrefix("/media/")
                val file = File(mediaDir, name).takeIf { it.isFile && !name.contains("..") }
                    ?: File(mediaDir, if (name.endsWith(".mp4") || name.endsWith(".mp3")) "placeholder.mp4" else if (name.endsWith(".pdf")) "placeholder.pdf" else "placeholder.png")
                reply(exchange, 200, contentType(file.extension), file.readBytes())
            }
            method == "GET" && path.startsWith("/magic-link/") -> {
                val signedIn = synchronized(b.lock) { b.openMagicLink(path.removePrefix("/magic-link/")) }
                if (signedIn) reply(exchange, 200, "text/plain", "Signed in: you can go back to the app.".toByteArray())
                else reply(exchange, 404, "text/plain", "This link is not valid any more.".toByteArray())
            }
            // A creation's gift tag: the stand-in composes no QR code and serves the placeholder.
            method == "GET" && path.startsWith("/gift-tags/") -> {
                val known = synchronized(b.lock) { b.persos.values.any { it.scenario.supportQrCode && b.giftTagUrl(it).endsWith(path) } }
                if (known) reply(exchange, 200, "image/png", File(mediaDir, "placeholder.png").readBytes())
                else reply(exchange, 404, "text/plain", "not found".toByteArray())
            }
            // The feeds the app fetches from fixed addresses that follow the backend setting.
            method == "GET" && path in b.data.feeds -> reply(exchange, 200, "application/json", b.data.feeds.getValue(path).toByteArray())
            // A recipient's certificate (/<environment>/<locale>/<certificate>/<user>/<recipient>.png)
            // and the media of those fixed addresses (e.g. /bdtm/videos/<lang>/bdtm_01.mp4): the
            // stand-in composes no image and serves the placeholders.
            method == "GET" && (path.endsWith(".png") || path.endsWith(".jpg")) -> reply(exchange, 200, "image/png", File(mediaDir, "placeholder.png").readBytes())
            method == "GET" && path.endsWith(".mp4") -> reply(exchange, 200, "video/mp4", File(mediaDir, "placeholder.mp4").readBytes())
            else -> reply(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun bearer(exchange: HttpExchange) =
        exchange.requestHeaders.getFirst("authorization")?.removePrefix("Bearer ")?.trim()

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.query?.split("&")?.mapNotNull { it.split("=", limit = 2).takeIf { p -> p.size == 2 }?.let { p -> p[0] to p[1] } }?.toMap() ?: emptyMap()

    private fun contentType(extension: String) = when (extension.lowercase()) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "mp4" -> "video/mp4"
        "mp3" -> "audio/mpeg"
        "json" -> "application/json"
        "pdf" -> "application/pdf"
        else -> "application/octet-stream"
    }

    private fun json(exchange: HttpExchange, code: Int, body: Any) =
        reply(exchange, code, "application/json", Gson().toJson(body).toByteArray())

    private fun reply(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
    }
}
