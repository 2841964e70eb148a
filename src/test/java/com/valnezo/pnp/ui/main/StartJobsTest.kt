package com.valnezo.pnp.ui.main

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.Email
import com.valnezo.pnp.ExternalOrderId
import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.Password
import com.valnezo.pnp.R
import com.valnezo.pnp.data.auth.LoginUser
import com.valnezo.pnp.data.profile.UpdateParentalCode
import com.valnezo.pnp.persistence.GooglePayment
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs of the program's start (MainActivity): sign-in from a link, the login link, the forced login, the
 * complete-account request, the kids-mode start, a push notification's link, and the terms gate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartJobsTest {

    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppStart.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }

    @After
    fun tearDown() = stopKoin()

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    private fun link(pathAndQuery: String) = Uri.parse("https://www.santavideos.example/$pathAndQuery")

    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what, AppStart.settle(Duration.ofSeconds(30), done))

    private fun destination(activity: FragmentActivity) = AppStart.navController(activity).currentDestination?.id

    /** The signed-in profile's first name and e-mail as the device stores them. */
    private fun storedContact() = get<Database>().profileQueries
        .selectContactInfo { name, email -> name?.value to email?.value }.executeAsOneOrNull()

    @Test
    fun `a link with a refresh token signs its account in on the device`() {
        val token = BackendAccounts.create(backend, "ann@example.com", "secret123", "Ann")

        AppStart.open(link("santa-app?refreshToken=$token"))

        waitFor("the linked account is stored on the device") { storedContact() == ("Ann" to "ann@example.com") }
    }

    @Test
    fun `an e-mailed login link opens the login screen filled with its address`() {
        val activity = AppStart.open(link("santa-app?login=t&loginMethod=email&email=bob%40example.com"))

        waitFor("the login screen shows") { destination(activity) == R.id.loginMethod }
        assertEquals("bob@example.com", AppStart.find<EditText>(activity, R.id.email)!!.text.toString())
    }

    @Test
    fun `a signed-out device holding a store purchase is sent to the login screen, with no way back`() {
        // The payment row that Play's purchase listener stores for a purchase made while signed out
        get<Database>().googlePaymentQueries.insertGooglePayment(
            GooglePayment(ExternalOrderId("GPA.0001"), true, ExternalSkuId("pnp.vid01"), "com.valnezo.pnp", "token-1"),
        )

        val activity = AppStart.open()

        waitFor("the login screen shows") { destination(activity) == R.id.loginMethod }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a signed-in account with no e-mail is asked to complete it, and the address given is stored on the device`() {
        val token = BackendAccounts.provider(backend, "google-subject-cal")
        val activity = AppStart.open(link("santa-app?refreshToken=$token"))

        waitFor("the complete-account screen shows") { destination(activity) == R.id.updateAccount }
        AppStart.find<EditText>(activity, R.id.name)!!.setText("Cal")
        AppStart.find<EditText>(activity, R.id.email)!!.setText("cal@example.com")
        AppStart.find<View>(activity, R.id.createAccount)!!.performClick()

        waitFor("the completed account is stored on the device") { storedContact() == ("Cal" to "cal@example.com") }
        assertEquals("cal@example.com", BackendAccounts.user(backend, token).currentEmail)
    }

    @Test
    fun `a signed-in device in kids mode opens in the kids corner`() {
        BackendAccounts.create(backend, "kim@example.com", "secret123", "Kim")
        onWorker {
            assertTrue(get<LoginUser>()(Email("kim@example.com"), Password("secret123")) is Success)
            get<UpdateParentalCode>()(ParentalCode("1234"))
        }

        val activity = AppStart.open()

        waitFor("the kids corner shows") { destination(activity) == R.id.kidsCorner }
    }

    @Test
    fun `a push notification's deep link opens the screen it names`() {
        val activity = AppStart.open(extras = bundleOf("deeplink" to "https://www.santavideos.example/call-from-santa"))

        waitFor("the call store shows") {
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)?.selectedItemId == R.id.menu_item_calls
        }
    }

    @Test
    fun `terms accepted in the terms dialog reach the backend, and a relaunch by link asks for them no more`() {
        val token = BackendAccounts.create(backend, "dee@example.com", "secret123", "Dee")
        val activity = AppStart.open(link("santa-app?refreshToken=$token"))
        waitFor("signed in") { storedContact()?.second == "dee@example.com" }

        // The dialog the terms check opens when the backend asks for the terms
        AppStart.navController(activity).navigate(R.id.termsOfUseDialog)
        waitFor("the terms dialog shows") { AppStart.find<View>(activity, R.id.termsSwitch) != null }
        AppStart.find<View>(activity, R.id.termsSwitch)!!.performClick()
        AppStart.find<View>(activity, R.id.continueTerms)!!.performClick()

        waitFor("the backend holds the acceptance") { BackendAccounts.user(backend, token).termsOfUseAccepted }
        activity.finish()
        val again = AppStart.open(link("my-items/videos?refreshToken=$token"))
        AppStart.settle(Duration.ofSeconds(3))
        assertEquals(R.id.parentCorner, destination(again))
    }

    /** Runs [body] on a worker thread while this (main) thread runs the main looper, as the running app would. */
    private fun onWorker(body: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).async { body() }
        assertTrue("no answer within 30 s", AppStart.settle(Duration.ofSeconds(30)) { job.isCompleted })
        runBlocking { job.await() }
    }
}
