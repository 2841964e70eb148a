/*
 * Exercises the trial-end signal, feature access and voucher redemption through the Koin graph
 * against one StubBackend started for the class. Trial expiry is written straight into the profile
 * table. "Nothing arrives" is checked by waiting a short time with withTimeoutOrNull and expecting
 * null.
 */
package com.valnezo.pnp.data.ecommerce

import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.stubserver.StubBackend
import java.time.Instant
import kotlinx.coroutines.flow.first
import com.valnezo.pnp.data.runWithMainLooper
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The trial and feature-access rules of the store, through the app's Koin graph. */
@RunWith(RobolectricTestRunner::class)
class EcomRulesTest {

    /**
     * The backend is started once for the class and closed after its last test.
     */
    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StubBackend.start().applySystemProperties()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * This is a getter because each test runs against a new graph.
     */
    private val koin get() = GlobalContext.get()

    /**
     * WorkManager must be ready before any use case is resolved.
     */
    @org.junit.Before
    fun tmpWork() = androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(androidx.test.core.app.ApplicationProvider.getApplicationContext())

    /**
     * Lets the next test's Application start Koin again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the end of a trial is signalled when its expiry passes, an ended one is not`() = runWithMainLooper {
        val profile = koin.get<Database>().profileQueries
        val trialEnd = koin.get<ObserveTrialEnd>()

        // The expiry is already an hour past, which counts as a trial that has ended.
        profile.updateTrialExpires(Instant.now().minusSeconds(3600))
        // withTimeoutOrNull gives null when no signal arrives within 500 ms, which is the expected
        // outcome for an ended trial.
        assertNull(withTimeoutOrNull(500) { trialEnd().first() })

        // The profile keeps whole seconds.
        profile.updateTrialExpires(Instant.now().plusSeconds(2))
        // An expiry two seconds ahead, cut to whole seconds, falls one to two seconds away. Six
        // seconds leaves room, and withTimeout throws, failing the test, if no signal arrives.
        withTimeout(6_000) { trialEnd().first() }
    }

    @Test
    fun `feature access is the signed-in user's, and none when signed out`() = runWithMainLooper {
        // With nobody signed in, access must be false even for a feature the server grants to
        // every user.
        val isFeatureEnabled = koin.get<IsFeatureEnabled>()
        // stubs/server/backend-data.json gives every user the reaction recorder, and no downloads.
        assertFalse(isFeatureEnabled { it.reaction_recorder })

        // Registering signs the user in, which switches on the server's feature set for that user.
        val registered = koin.get<RegisterUser>()(Email("p3@example.com"), UserName("Cy"), Password("secret-pass-3"), emptyList())
        assertTrue(registered is Success)
        assertTrue(isFeatureEnabled { it.reaction_recorder })
        // A feature the server does not grant stays off for the signed-in user.
        assertFalse(isFeatureEnabled { it.download })
    }

    @Test
    fun `a wrong voucher code is answered as such and announces no redemption`() = runWithMainLooper {
        // A user is signed in first, so the call reaches the voucher check itself.
        assertTrue(koin.get<RegisterUser>()(Email("p4@example.com"), UserName("Di"), Password("secret-pass-4"), emptyList()) is Success)

        val result = koin.get<RedeemCode>()("NO-SUCH-CODE")
        // The cast fails the test if the call came back as a Failure: a wrong code is a successful
        // call with a WrongCode answer.
        assertEquals(RedeemCode.Results.WrongCode, (result as Success).value)
        // The store folders refresh on this event; none may arrive.
        assertNull(withTimeoutOrNull(500) { koin.get<RedeemCodeSuccessEventBus>().observe(StoreFolderId("video")).first() })
    }
}
