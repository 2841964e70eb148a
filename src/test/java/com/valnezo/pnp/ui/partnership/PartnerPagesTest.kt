/*
 * Drives the app through its store promo cards and a Kinder video card to partner pages, and
 * checks that each one reaches the expected navigation destination and shows the expected text.
 * Each test starts from AppStart.open(), reaches a page through StoreUi, then clicks through and
 * waits on destinations, texts or started intents. The appointment test compares the URL handed on
 * with the value in the stub backend's default data, read through config. The sign-in test
 * registers an account first, then follows the login steps back to the Kinder landing page.
 */
package com.valnezo.pnp.ui.partnership

import android.view.View
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.store.StoreUi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The partner pages the store's promo cards open: Santa visits, the appointment modal, Kinder's find-out-more; and the
 * Kinder landing page, which sign-in returns to.
 */
class PartnerPagesTest : WithBackend() {

    companion object {
        /**
         * Reads a raw value from the config object of the stub backend's default data file,
         * parsing the file again on each call; getJSONObject and get throw JSONException when the
         * object or key is missing, so a renamed key fails the test instead of comparing against
         * null.
         */
        private fun config(key: String) = JSONObject(StubBackend.DEFAULT_DATA.readText()).getJSONObject("config").get(key)
    }

    @Test
    fun `the Santa visit card opens the partner's video landing page`() {
        val activity = AppStart.open()
        // The promo path picks the card; the scenario test below opens the same path and goes one
        // step further, into the modal.
        StoreUi.openPromo(activity, "chp/santavisit2")
        AppStart.awaitDestination(activity, R.id.partnerLandingPageFragment)
        AppStart.awaitText(activity, activity.getString(R.string.pages_santaMall_videoLandingPage_title))
    }

    @Test
    fun `the partner's scenario option opens the form of the configured scenario`() {
        val activity = AppStart.open()
        StoreUi.openPromo(activity, "chp/santavisit2")
        // createMyCall leads from the landing page to the scenario option modal, whose shown title
        // must be scenario 1's.
        AppStart.click(activity, R.id.createMyCall)
        AppStart.awaitDestination(activity, R.id.partnerScenarioOptionModalDialog)
        AppStart.awaitText(activity, activity.getString(R.string.pages_santamall_videolandingpage_scenario1_title))
        // actionButton confirms the scenario, and the next destination must be the dynamic form,
        // not the modal again.
        AppStart.click(activity, R.id.actionButton)
        AppStart.awaitDestination(activity, R.id.dynamicForm)
        // The single-child Santa visit (config chpSantavisit2SingleScenarioId) asks how the name is said.
        AppStart.shown<View>(activity, R.id.firstNameInput)
    }

    @Test
    fun `the appointment modal books at the partner's configured address`() {
        val activity = AppStart.open()
        StoreUi.openPromo(activity, "chp/appointment")
        AppStart.awaitDestination(activity, R.id.partnerModalDialog)
        AppStart.awaitText(activity, activity.getString(R.string.pages_santaMall_appointmentModal_title))
        AppStart.click(activity, R.id.bookNow)
        // nextStartedActivity takes the intent the bookNow click started; its data string must
        // equal the configured URL exactly, so changing chpAppointmentUrl in the default data
        // moves the expectation with it.
        assertEquals(config("chpAppointmentUrl"), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun `the Kinder card opens Kinder's find-out-more page with its steps`() {
        val activity = AppStart.open()
        StoreUi.openPromo(activity, "kinder/find-out-more")
        AppStart.awaitDestination(activity, R.id.KinderFindOutMoreFragment)
        // The second content string is checked, so the page body must be rendered, not only the
        // destination reached.
        AppStart.awaitText(activity, activity.getString(R.string.pages_kinder_videoLandingPage_content2))
    }

    @Test
    fun `signing in from the Kinder landing page returns to the Kinder page`() {
        // An account made on the web site, where its owner accepted the terms
        val token = createAccount("kim@example.com", "secret123", "Kim")
        // The terms are accepted with the token createAccount returned, before the app opens.
        acceptTerms(token)
        val activity = AppStart.open()
        StoreUi.videoCard(activity, "Kinder advent video").performClick()
        AppStart.awaitDestination(activity, R.id.kinderLandingPageFragment)
        // The landing page's visitor is anonymous: sending its form asks for a sign-in.
        AppStart.type(activity, "First name", "Mia")
        AppStart.click(activity, R.id.selectInput)
        AppStart.tap(activity, "Bike")
        // kinderCta sends the form; with no one signed in, the next destination must be
        // loginMethod.
        AppStart.click(activity, R.id.kinderCta)
        AppStart.awaitDestination(activity, R.id.loginMethod)

        AppStart.type(activity, R.id.email, "kim@example.com")
        // Login takes two screens: the email and Continue, then the password screen and submit,
        // with the credentials createAccount registered.
        AppStart.click(activity, R.id.btnContinue)
        AppStart.awaitDestination(activity, R.id.password)
        AppStart.type(activity, R.id.password, "secret123")
        AppStart.click(activity, R.id.submit)

        // After submit the app must land on kinderLandingPageFragment again, the page the sign-in
        // started from.
        AppStart.awaitDestination(activity, R.id.kinderLandingPageFragment)
    }
}
