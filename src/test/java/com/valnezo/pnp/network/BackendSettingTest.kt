/*
 * Before each test, starts a StubBackend whose access tokens last one second and exports its
 * settings as system properties, so the Koin graph built by the Application targets it. It then
 * calls the server through both client stacks: grpc-java via AnonymousExecutor and use cases, and
 * Wire via WireGrpcExecutor. tearDown stops Koin, closes the backend and clears every property it
 * exported, so later tests do not inherit them.
 */
package com.valnezo.pnp.network

import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.protobuf.Empty
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.journey.GetJourneysState
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import com.valnezo.pnp.stubserver.StubBackend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ugm.sdk.pnp.application.v2.ConfigServiceGrpc

/**
 * The executors as the Application's Koin graph builds them, against the stand-in backend that the
 * backend setting (pnp.grpc.baseUrl, plain HTTP/2) names; its access tokens last one second.
 */
@RunWith(RobolectricTestRunner::class)
class BackendSettingTest {

    /**
     * Set in setUp before each test and closed in tearDown after it.
     */
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        // Robolectric runs no androidx.startup initializer, so the app's WorkManager is set up here.
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        // The one-second lifetime lets the refresh test make tokens expire with short sleeps.
        backend = StubBackend.start(settings = StubBackend.Settings(accessTokenLifetime = Duration.ofSeconds(1)))
            .applySystemProperties()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.close()
        // Clears each key the backend exported, so no later test sees this backend's address.
        backend.systemProperties().keys.forEach(System::clearProperty)
    }

    @Test
    fun `both client stacks reach the server the setting names`() = runBlocking {
        val koin = GlobalContext.get()
        withTimeout(30_000) {
            // A future stub on the executor's channel calls GetConfigs; the mapper keeps only the
            // number of entries.
            val grpcJava = koin.get<AnonymousExecutor>().execute(
                request = { ConfigServiceGrpc.newFutureStub(it).getConfigs(Empty.getDefaultInstance()) },
                mapper = { it.configsCount },
                name = "GetConfigs",
            )
            val wire = koin.get<WireGrpcExecutor>()
            // The same call through Wire's generated client, again reduced to the number of
            // entries.
            val viaWire = wire.execute({ wire.serviceClients.configService.GetConfigs() }, Unit, { it.configs.size }, name = "GetConfigs")
            // The result is the assertion message, so a failure shows the error. More than zero
            // entries proves that the named server answered.
            assertTrue("$grpcJava", grpcJava is Success && grpcJava.value > 0)
            assertTrue("$viaWire", viaWire is Success && viaWire.value > 0)
        }
    }

    @Test
    fun `an access token the server no longer takes is refreshed before the call on both stacks`() = runBlocking {
        val koin = GlobalContext.get()
        withTimeout(60_000) {
            // Registering stores a one-second token.
            assertTrue(koin.get<RegisterUser>()(Email("ann@example.com"), UserName("Ann"), Password("secret1"), emptyList()) is Success)
            // Sleeping 1.5 seconds outlasts the token, so the grpc-java call must refresh it
            // before the call goes out.
            Thread.sleep(1_500)
            val grpcJava = koin.get<GetProfile>()()
            // The refresh gives another one-second token, which this second sleep also outlasts,
            // so the Wire call needs its own refresh.
            Thread.sleep(1_500)
            val wire = koin.get<GetJourneysState>()()
            assertTrue("$grpcJava", grpcJava is Success)
            assertTrue("$wire", wire is Success)
        }
    }
}
