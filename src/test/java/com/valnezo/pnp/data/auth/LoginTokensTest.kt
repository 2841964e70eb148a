/*
 * Drives registration, e-mail login, logout, magic-link sign-up and token refresh through use
 * cases taken from the global Koin graph, against one StubBackend started for the whole class.
 * After each step it checks that the database readers and the token cache agree on whether someone
 * is signed in. Every test body runs inside runWithMainLooper, so work the app sends to the main
 * thread can finish. The backend's Settings object is shared, mutable state: one test shortens the
 * access-token lifetime, and tearDown sets it back.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.Token
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.magicLink.CreateUserViaMagicLink
import com.valnezo.pnp.data.magicLink.SendMagicLink
import com.valnezo.pnp.network.SyncTokenCache
import com.valnezo.pnp.stubserver.StubBackend
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import com.valnezo.pnp.data.runWithMainLooper
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in through the app's Koin graph against the replacement backend: every way in stores the
 * tokens where ReadTokens, ObserveIsUserLoggedIn, IsTokenExpired, SyncTokenCache and RefreshToken
 * read them (the profile table), and logout or a refused refresh takes them away again.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTokensTest {

    /**
     * The backend and its settings live for the whole class, and the tests change the settings
     * while the backend runs.
     */
    companion object {
        private val settings = StubBackend.Settings()
        private lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // applySystemProperties returns the backend itself, so the instance that is started is
            // the one closed in stopBackend.
            backend = StubBackend.start(settings = settings).applySystemProperties()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * This is a getter, not a stored value, because each test gets a new graph once tearDown has
     * stopped the previous one.
     */
    private val koin get() = GlobalContext.get()

    /**
     * WorkManager must exist before any use case in the graph is resolved.
     */
    @org.junit.Before
    fun tmpWork() = androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(androidx.test.core.app.ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() {
        stopKoin()
        // Settings outlives each test, so a shortened lifetime would otherwise carry over to the
        // tests that follow.
        settings.accessTokenLifetime = Duration.ofHours(1)
    }

    /**
     * Null whenever ReadTokens answers any state other than LoggedIn.
     */
    private suspend fun storedTokens(): TokensDto? = (koin.get<ReadTokens>()() as? AuthState.LoggedIn)?.tokens

    /**
     * ReadTokens, ObserveIsUserLoggedIn and SyncTokenCache must all give the same answer,
     * [loggedIn].
     */
    private suspend fun assertLoggedIn(loggedIn: Boolean) {
        assertEquals(loggedIn, storedTokens() != null)
        assertEquals(loggedIn, koin.get<ObserveIsUserLoggedIn>()().first())
        // SyncTokenCache follows the table asynchronously.
        withTimeout(5_000) { while ((koin.get<SyncTokenCache>()() != null) != loggedIn) kotlinx.coroutines.delay(20) }
        // The cache holds only the access token, so it is compared with the token field of the
        // stored tokens (both null when signed out).
        assertEquals(storedTokens()?.token, koin.get<SyncTokenCache>()())
    }

    @Test
    fun `an e-mail login stores tokens that the token readers then see`() = runWithMainLooper {
        val email = Email("parent@example.com")
        val password = Password("secret-pass-1")
        assertTrue(koin.get<RegisterUser>()(email, UserName("Ann"), password, emptyList()) is Success)
        assertLoggedIn(true)

        // Logout must clear the tokens that every reader sees, including the cache.
        koin.get<Logout>()()
        assertLoggedIn(false)

        assertTrue(koin.get<LoginUser>()(email, password) is Success)
        assertLoggedIn(true)
        // A freshly issued token with the backend's normal lifetime must not count as expired.
        assertFalse(koin.get<IsTokenExpired>()())
    }

    /** The replacement backend prints the link it would e-mail; its last path segment is the token. */
    private suspend fun magicLinkToken(email: String): String {
        // System.out is swapped for a buffer so the printed link can be read back.
        val printed = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(printed, true))
        try {
            assertTrue(koin.get<SendMagicLink>()(email) is Success)
        } finally {
            // Restored in finally, so a failed send does not leave all later output going to the
            // buffer.
            System.setOut(out)
        }
        // Takes the non-blank run that follows "magic-link/"; for output ending in
        // ".../magic-link/abc123" this yields "abc123". The !! fails the test if nothing was
        // printed.
        return Regex("""magic-link/(\S+)""").find(printed.toString())!!.groupValues[1]
    }

    @Test
    fun `a magic-link login stores its tokens where the token readers read`() = runWithMainLooper {
        // Each magic-link test uses its own address, so the backend issues a fresh token for a new
        // user.
        val token = magicLinkToken("kid.parent@example.com")

        assertTrue(koin.get<CreateUserViaMagicLink>()(token = token, firstName = "Ann", ageRange = "25-34", lastName = null) is Success)
        assertLoggedIn(true)
    }

    @Test
    fun `a magic-link sign-up west of UTC keeps the birth date it was given`() = runWithMainLooper {
        val token = magicLinkToken("born.west@example.com")
        val birthday = LocalDate.of(1990, 6, 10)
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val birthDate = birthday.atStartOfDay(ZoneOffset.UTC).toInstant()
            assertTrue(koin.get<CreateUserViaMagicLink>()(token = token, firstName = "Ann", ageRange = "25-34", lastName = null, birthDate = birthDate) is Success)
        } finally {
            // Restored in finally, so a failure does not leave New York as the zone for the rest
            // of the test run.
            TimeZone.setDefault(zone)
        }
        // Reads the stored profile row directly, not through a use case.
        assertEquals(birthday, koin.get<Database>().profileQueries.selectProfile().executeAsOne().birthday)
    }

    @Test
    fun `a token within a minute of its end is refreshed, and a refused refresh logs out`() = runWithMainLooper {
        // A 30-second token lies within the one-minute margin, so IsTokenExpired must already be
        // true right after registration.
        settings.accessTokenLifetime = Duration.ofSeconds(30)
        assertTrue(koin.get<RegisterUser>()(Email("p2@example.com"), UserName("Bo"), Password("secret-pass-2"), emptyList()) is Success)
        assertTrue(koin.get<IsTokenExpired>()())

        val database = koin.get<Database>()
        val refresh = storedTokens()!!.refreshToken
        // Only the access token is overwritten, so a successful refresh has to rely on the stored
        // refresh token.
        database.profileQueries.updateTokens(Token("stale"), refresh)
        assertTrue(koin.get<RefreshToken>()() is Success)
        assertTrue(storedTokens()!!.token != Token("stale"))
        // The refresh replaces the access token but must keep the same refresh token.
        assertEquals(refresh, storedTokens()!!.refreshToken)

        // The backend never issued "revoked", so it refuses this refresh.
        database.profileQueries.updateTokens(Token("stale"), Token("revoked"))
        assertTrue(koin.get<RefreshToken>()() is Failure)
        // A refused refresh signs the user out in every reader.
        assertLoggedIn(false)
    }
}
