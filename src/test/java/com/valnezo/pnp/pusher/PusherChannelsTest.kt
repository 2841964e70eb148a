package com.valnezo.pnp.pusher

import com.pusher.client.Pusher
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.impl.InternalChannel
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.perso.VerdictUpdateStatus
import com.valnezo.pnp.network.NetworkConfiguration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The Pusher side of the app's Koin graph. The client is pointed (backend setting) at a closed
 * local port, so it never connects; events are handed to the subscribed channel as the client
 * would hand a received message.
 */
@RunWith(RobolectricTestRunner::class)
class PusherChannelsTest {

    private val settings = listOf("pnp.pusher.host", "pnp.pusher.port", "pnp.pusher.tls")
    private val saved = settings.associateWith { System.getProperty(it) }

    @Before
    fun pointAtClosedPort() {
        System.setProperty("pnp.pusher.host", "127.0.0.1")
        System.setProperty("pnp.pusher.port", "9")
        System.setProperty("pnp.pusher.tls", "false")
    }

    @After
    fun tearDown() {
        // The client is disconnected while Koin can still resolve it; getOrNull keeps teardown
        // from failing when there is no Koin context.
        GlobalContext.getOrNull()?.getOrNull<Pusher>()?.disconnect()
        stopKoin()
        // A null value is cleared instead of set, because System.setProperty rejects null.
        saved.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
    }

    /** Waits for the listeners' own threads to get there. */
    private fun eventually(done: () -> Boolean) {
        // Polls every 10 ms for at most five seconds and returns without failing, so the caller's
        // assertions report the problem.
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    /**
     * The cast throws if the channel is not subscribed; getChannel returns null in that case.
     */
    private fun Pusher.deliver(channel: String, event: String, data: String) =
        (getChannel(channel) as InternalChannel).handleEvent(PusherEvent(event, channel, null, data))

    @Test
    fun `verdict updates come on the perso channel of the configured prefix, which is left after`() = runBlocking {
        val koin = GlobalContext.get()
        val pusher = koin.get<Pusher>()
        // The name is the configured prefix plus "-perso-42"; for example, the prefix "dev" gives
        // "dev-perso-42".
        val channel = "${koin.get<NetworkConfiguration>().channelNamePrefix}-perso-42"
        val updates = koin.get<ObserveVerdictUpdateStatus>()(PersoId(42))

        // UNDISPATCHED runs the collector on this thread up to its first suspension, so it is
        // listening before the event is delivered.
        val answered = launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            updates.first { it == VerdictUpdateStatus.ANSWERED }
        }
        assertNotNull(pusher.getChannel(channel))
        // The payload carries the same id, 42, and the status that first() waits for.
        pusher.deliver(channel, "callStatusUpdate", """{"id":42,"status":"ANSWERED"}""")
        withTimeout(5_000) { answered.join() }

        // Once first() has its match, the collection ends. By the time join returns, the channel
        // is expected to be left.
        assertNull(pusher.getChannel(channel))
    }

    @Test
    fun `the hub holds one subscription per channel until its last listener leaves`() = runBlocking {
        val koin = GlobalContext.get()
        val pusher = koin.get<Pusher>()
        val hub = koin.get<PusherChannelHub>()

        // Two listeners on the same channel with different event names share one subscription.
        val first = launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { hub.events("journey-7", "journeyUpdated").collect() }
        val second = launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { hub.events("journey-7", "otherEvent").collect() }
        // Subscribing happens on the IO threads, so this waits for it.
        eventually { pusher.getChannel("journey-7") != null }
        assertNotNull(pusher.getChannel("journey-7"))

        first.cancelAndJoin()
        // The second listener still holds the channel.
        assertNotNull(pusher.getChannel("journey-7"))

        val received = async(Dispatchers.IO) { hub.events("journey-7", "journeyUpdated").first().data }
        withTimeout(5_000) {
            // The new listener may not be registered when an event arrives, and an event delivered
            // before that is lost. The loop repeats the delivery until the listener receives one.
            while (!received.isCompleted) {
                pusher.deliver("journey-7", "journeyUpdated", "{}")
                delay(50)
            }
        }
        assertEquals("{}", received.await())

        second.cancelAndJoin()
        // When the last listener leaves, the channel is unsubscribed by the time cancelAndJoin
        // returns.
        assertNull(pusher.getChannel("journey-7"))
    }
}
