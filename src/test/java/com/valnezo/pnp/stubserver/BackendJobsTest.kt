/*
 * Drives the app's use cases, taken from the global Koin graph, against one stub backend that
 * every test in the class shares. The companion starts that backend once, with a 300 ms flatten
 * time, and publishes its settings as system properties so that the use cases built afterwards
 * reach it. The class teardown closes it and clears exactly those properties. Each test runs its
 * body through onWorker, which keeps the main looper draining while the suspending calls run on an
 * IO thread. Most tests start with signUp, each with its own e-mail, because accounts persist on
 * the shared server.
 */
package com.valnezo.pnp.stubserver

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.auth.LoginUser
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.configuration.UpdateConfig
import com.valnezo.pnp.data.perso.FetchMyCreations
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.data.store.ObserveStoreFolder
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.pusher.ObserveFlatteningCompleted
import java.time.Duration
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's own use cases, from the Application's Koin graph, against the stand-in backend that
 * the backend setting (system properties) points them at.
 */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {

    companion object {
        private lateinit var server: StubBackend

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // applySystemProperties has to run before any test's graph builds its use cases, since
            // they read the backend address from these properties (the recipient helper reads
            // pnp.api.baseUrl back). The 300 ms flatten time keeps the flatten test well inside
            // its 4 s window.
            server = StubBackend.start(settings = StubBackend.Settings(flattenTime = Duration.ofMillis(300))).applySystemProperties()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
            // Clears only the keys this server set, so later test classes in the same JVM do not
            // see a closed server's address.
            server.systemProperties().keys.forEach(System::clearProperty)
        }
    }

    /** Robolectric runs no androidx.startup initializer: the graph's WorkManager is a test one. */
    @Before
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())

    /**
     * Stopping Koin after each test means the next test does not find this test's graph still
     * registered in GlobalContext.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Runs [body] on a worker thread while this (main) thread runs the main looper, which the
     * app's code posts to, as the running app would.
     */
    private fun onWorker(body: suspend CoroutineScope.() -> Unit) {
        // The 30 s inner timeout fires before the 40 s outer deadline, so a stuck body normally
        // ends as a TimeoutCancellationException from await rather than as the loop's
        // AssertionError.
        val job = CoroutineScope(Dispatchers.IO).async { withTimeout(30_000) { body() } }
        val end = System.nanoTime() + 40_000_000_000
        // Each pass idles the main looper so that work the body posted to the main thread runs,
        // then sleeps 5 ms. Without idling, a body that waits on main-thread work would never
        // finish.
        while (!job.isCompleted) {
            if (System.nanoTime() > end) job.cancel().also { throw AssertionError("no answer within 40 s") }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The job has already completed here, so runBlocking returns at once and rethrows any
        // exception from the body, failing the test with it.
        runBlocking { job.await() }
    }

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * Unwraps a natpryce Result: a Failure becomes an AssertionError that carries its reason, so
     * the test fails at the call that failed.
     */
    private fun <T> Result<T, *>.value(): T = when (this) {
        is Success -> value
        is Failure -> throw AssertionError("failed: $reason")
    }

    private suspend fun signUp(email: String) {
        // The empty list is passed as the last registration argument as it stands; the config is
        // loaded right after, so later calls see it.
        get<RegisterUser>()(Email(email), UserName("Ann"), Password("secret1"), emptyList()).value()
        get<UpdateConfig>()()
    }

    /** A recipient and a free creation for them; returns the creation's answers and id. */
    private suspend fun createForNewRecipient(): Pair<Map<String, String>, PersoId> {
        val recipient = get<CreateRecipient>()(mapOf("name" to "Leo", "birthday" to "2019-03-04")).value()
        // The certificate's address follows the backend setting and the loaded config's environment.
        assertTrue(recipient.certificateUrl.value.startsWith(System.getProperty("pnp.api.baseUrl") + "/local/"))
        val answers = mapOf("recipient" to recipient.id.value.toString(), "firstname" to "Leo", "gift" to "bike")
        // The cast throws ClassCastException if creation answers with any other result, such as
        // IncompleteForm or NotPermitted.
        val created = get<CreatePerso.Factory>().create(ScenarioId(101))(answers).value()
        return answers to (created as CreatePerso.Result.Created).details.persoId
    }

    @Test
    fun `a sign-in needs the account's password, and the profile then read is the account's`() = onWorker {
        signUp("ann@example.com")
        // A wrong password has to come back as a Failure value, not as a thrown exception.
        assertTrue(get<LoginUser>()(Email("ann@example.com"), Password("wrong-password")) is Failure)
        get<LoginUser>()(Email("ann@example.com"), Password("secret1")).value()
        assertEquals(Email("ann@example.com"), get<GetProfile>()().value().email)
    }

    @Test
    fun `the config and the store's video folder load from the backend`() = onWorker {
        signUp("dan@example.com")
        assertEquals("USD", get<UpdateConfig>()())
        // A separate scope for the observing flow, cancelled in finally so the observation ends
        // even when an assertion fails.
        val scope = CoroutineScope(Dispatchers.IO)
        try {
            // first skips the emissions that have no folderData yet and returns the first one that
            // has it.
            val folder = get<ObserveStoreFolder>()(scope, StoreFolderId("video"), false).first { it.folderData != null }
            assertTrue(folder.folderData!!.groups.flatMap { it.cards }.any { it.video?.scenario_id == 101 })
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun `a recipient and a creation for them are made and listed, within the form and purchase rules`() = onWorker {
        signUp("bea@example.com")
        val (answers, id) = createForNewRecipient()
        val factory = get<CreatePerso.Factory>()
        // With the firstname answer removed, the same scenario must report IncompleteForm, while
        // the full answers for scenario 102 must report NotPermitted.
        assertEquals(CreatePerso.Result.IncompleteForm, factory.create(ScenarioId(101))(answers - "firstname").value())
        assertEquals(CreatePerso.Result.NotPermitted, factory.create(ScenarioId(102))(answers).value())
        // The fresh account has exactly the one creation made above, listed in the first element
        // of the returned pair.
        assertEquals(listOf(id), get<FetchMyCreations>()().value().first.map { it.id })
    }

    @Test
    fun `a flatten request completes and its Pusher statusUpdate reaches the app before any poll`() = onWorker {
        signUp("cid@example.com")
        val (_, id) = createForNewRecipient()
        // The observer starts before the flatten request, so a status update that arrives right
        // after it cannot be missed.
        val completed = async { get<ObserveFlatteningCompleted>()(this, id).filterNotNull().first() }
        get<FlattenPersoItem>()(id).value()
        // The use case also polls the item, first after 5 s: an answer within 4 s came through Pusher.
        withTimeout(4_000) { completed.await() }
    }
}
