// Part of the stand-in for the app's backend (see StubBackend.kt): a small server of the Pusher
// websocket protocol (connection, subscribe / unsubscribe, ping) that the real pusher-java-client
// connects to, and through which the backend publishes statusUpdate, callStatusUpdate,
// journeyUpdated and magicLinkRefreshToken when the matching work finishes.
package com.valnezo.pnp.stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

internal class PusherHost(port: Int) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {
    private val gson = Gson()
    private val started = CountDownLatch(1)
    private val socketIds = AtomicInteger()
    private val subscriptions = mutableMapOf<WebSocket, MutableSet<String>>()

    /** Events that found no subscriber yet: handed to the first one that subscribes within a minute. */
    private class Held(val channelSuffix: String, val event: String, val data: String, val at: Long)
    private val held = mutableListOf<Held>()

    init {
        isReuseAddr = true
    }

    fun startAndWait(): PusherHost {
        start()
        check(started.await(10, TimeUnit.SECONDS)) { "Pusher stand-in did not start" }
        return this
    }

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        synchronized(this) { subscriptions[conn] = mutableSetOf() }
        val id = socketIds.incrementAndGet()
        send(conn, "pusher:connection_established", null, gson.toJson(mapOf("socket_id" to "$id.$id", "activity_timeout" to 120)))
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        synchronized(this) { subscriptions.remove(conn) }
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        if (conn == null) System.err.println("stub backend: Pusher stand-in failed: $ex")
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val json = JsonParser.parseString(message).asJsonObject
        val data = json.get("data")?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it }
        val channel = (data as? JsonObject)?.get("channel")?.asString
        when (json.get("event")?.asString) {
            "pusher:ping" -> send(conn, "pusher:pong", null, "{}")
            "pusher:subscribe" -> if (channel != null) {
                val due = synchronized(this) {
                    subscriptions[conn]?.add(channel)
                    val now = System.currentTimeMillis()
                    held.removeAll { now - it.at > 60_000 }
                    held.filter { channel.endsWith(it.channelSuffix) }.also { held.removeAll(it) }
                }
                send(conn, "pusher_internal:subscription_succeeded", channel, "{}")
                due.forEach { send(conn, it.event, channel, it.data) }
            }
            "pusher:unsubscribe" -> if (channel != null) synchronized(this) { subscriptions[conn]?.remove(channel) }
        }
    }

    /**
     * Sends [event] with [payload] (as JSON) on every subscribed channel whose name ends with
     * [channelSuffix] (the app puts its own prefix before "-persoitem-<id>"); with no subscriber
     * yet, the event is held for the first one.
     */
    fun publish(channelSuffix: String, event: String, payload: Any) {
        val data = gson.toJson(payload)
        val targets = synchronized(this) {
            val found = subscriptions.flatMap { (conn, channels) -> channels.filter { it.endsWith(channelSuffix) }.map { conn to it } }
            if (found.isEmpty()) held += Held(channelSuffix, event, data, System.currentTimeMillis())
            found
        }
        targets.forEach { (conn, channel) -> send(conn, event, channel, data) }
    }

    private fun send(conn: WebSocket, event: String, channel: String?, data: String) {
        val message = JsonObject().apply {
            addProperty("event", event)
            if (channel != null) addProperty("channel", channel)
            addProperty("data", data)
        }
        if (conn.isOpen) conn.send(message.toString())
    }
}
