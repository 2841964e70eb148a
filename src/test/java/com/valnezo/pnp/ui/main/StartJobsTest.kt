/*
 * Drives MainActivity through its start paths against the backend that WithBackend supplies. Each
 * test opens the activity through AppStart with a link, with notification extras or with nothing.
 * It then waits on the navigation destination, on the profile row stored on the device, or on the
 * backend's user record. Accounts are set up beforehand through the backend helpers or by calling
 * the app's own use cases on a worker, so each start begins from a known sign-in state. The
 * language test changes the process-wide locale cache and the JVM default, and the After method
 * puts both back to US English.
 */
package com.valnezo.pnp.ui.main

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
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
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.profile.UpdateParentalCode
import com.valnezo.pnp.persistence.GooglePayment
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.WithBackend
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Jobs of the program's start (MainActivity): sign-in from a link, the login link, the forced login, the
 * complete-account request, the kids-mode start, a push notification's link, a dynamic link, the terms gate, and the
 * language disclaimer the device's language gets.
 */
class StartJobsTest : WithBackend() {

    /**
     * Runs after every test, including one that fails midway, so a German locale set by one test
     * cannot carry into the next.
     */
    @After
    fun resetLanguage() {
        // The app keeps its language in a process-wide cache and the JVM default.
        LocaleManager.cachedInMemory = null
        Locale.setDefault(Locale.US)
    }

    /** The signed-in profile's first name and e-mail as the device stores them. */
    private fun storedContact() = AppStart.koin<Database>().profileQueries
        .selectContactInfo { name, email -> name?.value to email?.value }.executeAsOneOrNull()

    @Test
    fun `a link with a refresh token signs its account in on the device`() {
        // createAccount hands back a refresh token, which the link below carries as its only
        // credential.
        val token = createAccount("ann@example.com", "secret123", "Ann")

        // Nothing else signs the device in, so the stored contact can only come from the app
        // exchanging this token for its account.
        AppStart.open(AppStart.link("santa-app?refreshToken=$token"))

        // Name and e-mail are compared as a pair, so a missing name or another account's row both
        // fail; storedContact yields null while no profile row exists.
        AppStart.await("the linked account is stored on the device") { storedContact() == ("Ann" to "ann@example.com") }
    }

    @Test
    fun `an e-mailed login link opens the login screen filled with its address`() {
        // The address reaches the link URL-encoded, and the assertion below checks that it lands
        // decoded in the field.
        val activity = AppStart.open(AppStart.link("santa-app?login=t&loginMethod=email&email=bob%40example.com"))

        AppStart.awaitDestination(activity, R.id.loginMethod)
        assertEquals("bob@example.com", AppStart.find<EditText>(activity, R.id.email)!!.text.toString())
    }

    @Test
    fun `a signed-out device holding a store purchase is sent to the login screen, with no way back`() {
        // The payment row that Play's purchase listener stores for a purchase made while signed out
        AppStart.koin<Database>().googlePaymentQueries.insertGooglePayment(
            GooglePayment(ExternalOrderId("GPA.0001"), true, ExternalSkuId("pnp.vid01"), "com.valnezo.pnp", "token-1"),
        )

        // Opened with no link, so the stored payment row and the absence of a sign-in are all the
        // start has to go on.
        val activity = AppStart.open()

        AppStart.awaitDestination(activity, R.id.loginMethod)
        // If login had been pushed over another screen, back would return there instead of ending
        // the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        // isFinishing being true shows that back left the app, so nothing sat beneath the login
        // screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a signed-in account with no e-mail is asked to complete it, and the address given is stored on the device`() {
        // providerAccount gives a token for an account known only by a provider subject, with no
        // e-mail on it, which is what leads to the update-account screen.
        val token = providerAccount("google-subject-cal")
        // Accepted on an earlier visit, so that the terms gate, which also checks this profile at start, stays shut
        acceptTerms(token)
        val activity = AppStart.open(AppStart.link("santa-app?refreshToken=$token"))

        AppStart.awaitDestination(activity, R.id.updateAccount)
        AppStart.type(activity, R.id.name, "Cal")
        AppStart.type(activity, R.id.email, "cal@example.com")
        // The button with the createAccount id submits both fields of the update-account screen.
        AppStart.click(activity, R.id.createAccount)

        AppStart.await("the completed account is stored on the device") { storedContact() == ("Cal" to "cal@example.com") }
        // The backend is checked as well as the local row, so a form that wrote only to the device
        // would fail here.
        assertEquals("cal@example.com", backendUser(token).currentEmail)
    }

    @Test
    fun `a signed-in device in kids mode opens in the kids corner`() {
        // Terms are accepted first so that the terms dialog does not take the destination before
        // the kids corner.
        acceptTerms(createAccount("kim@example.com", "secret123", "Kim"))
        // Both use cases run on a worker; login has to succeed before the parental code is saved
        // to that account.
        AppStart.onWorker {
            assertTrue(AppStart.koin<LoginUser>()(Email("kim@example.com"), Password("secret123")) is Success)
            AppStart.koin<UpdateParentalCode>()(ParentalCode("1234"))
        }

        // No link is given, so only the stored sign-in and parental code decide where the start
        // lands.
        val activity = AppStart.open()

        AppStart.awaitDestination(activity, R.id.kidsCorner)
    }

    @Test
    fun `a push notification's deep link opens the screen it names`() {
        // The link comes only in the "deeplink" extra, with no intent data, as a notification's
        // payload would carry it.
        val activity = AppStart.open(extras = bundleOf("deeplink" to "https://www.santavideos.example/call-from-santa"))

        AppStart.await("the call store shows") {
            // The call store is a bottom-navigation tab, so the check reads the selected item
            // rather than a destination; the ?. keeps the wait going until the view exists.
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)?.selectedItemId == R.id.menu_item_calls
        }
    }

    @Test
    fun `a dynamic link's inner link opens the screen it names`() {
        // The inner link is built like any other app link, then encoded as the link parameter of
        // the outer one, so the app has to unwrap it to reach the premium page.
        val inner = AppStart.link("premium").toString()

        val activity = AppStart.open(Uri.parse("https://santavideos.page.link/?link=${Uri.encode(inner)}&apn=com.valnezo.pnp"))

        AppStart.awaitDestination(activity, R.id.premiumPageFragment)
    }

    @Test
    fun `a device language outside en, es, fr and it gets the language disclaimer with the upsell sheet, English none`() {
        signUp()
        val english = AppStart.open()
        AppStart.click(english, R.id.blueBarUpgradePass)
        AppStart.awaitDestination(english, R.id.upsellBottomSheetDialog)
        AppStart.settle(Duration.ofSeconds(2))
        // After two more seconds the English device must still be on the upsell sheet, with no
        // disclaimer opened over it.
        assertEquals(R.id.upsellBottomSheetDialog, AppStart.destination(english))
        // The English activity is finished before the German one opens, so the later checks read
        // the new activity alone.
        english.finish()

        // A device in German, as the app finds it when it starts there
        LocaleManager.cachedInMemory = null
        Locale.setDefault(Locale.GERMANY)
        val german = AppStart.open()
        AppStart.click(german, R.id.blueBarUpgradePass)
        AppStart.awaitDestination(german, R.id.diclaimerModaleDialog)
    }

    @Test
    fun `terms accepted in the terms dialog reach the backend, and a relaunch by link asks for them no more`() {
        val token = createAccount("dee@example.com", "secret123", "Dee")
        val activity = AppStart.open(AppStart.link("santa-app?refreshToken=$token"))
        // Sign-in has to finish before the terms check can ask the backend about this account.
        AppStart.await("signed in") { storedContact()?.second == "dee@example.com" }

        // The backend asks for the terms: the terms check opens its dialog
        AppStart.awaitDestination(activity, R.id.termsOfUseDialog)
        // The switch is turned on before continuing; continue comes after it.
        AppStart.shown<View>(activity, R.id.termsSwitch).performClick()
        AppStart.click(activity, R.id.continueTerms)

        // backendUser reads the backend's own record, so this shows the acceptance was sent and
        // not only kept on the device.
        AppStart.await("the backend holds the acceptance") { backendUser(token).termsOfUseAccepted }
        activity.finish()
        // A different link path with the same token. A terms dialog opened again would stand in
        // the way of the parent corner being the destination after the three-second settle.
        val again = AppStart.open(AppStart.link("my-items/videos?refreshToken=$token"))
        AppStart.settle(Duration.ofSeconds(3))
        assertEquals(R.id.parentCorner, AppStart.destination(again))
    }
}
