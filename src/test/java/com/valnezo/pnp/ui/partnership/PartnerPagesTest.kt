package com.valnezo.pnp.ui.partnership

import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.store.StoreUi
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The partner pages the store's promo cards open: Santa visits, the appointment modal, Kinder's find-out-more. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PartnerPagesTest {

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

        private fun config(key: String) = JSONObject(StubBackend.DEFAULT_DATA.readText()).getJSONObject("config").get(key)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the Santa visit card opens the partner's video landing page`() {
        val activity = StoreUi.open()
        StoreUi.openPromo(activity, "chp/santavisit2")
        StoreUi.awaitDestination(activity, R.id.partnerLandingPageFragment)
        StoreUi.awaitText(activity, activity.getString(R.string.pages_santaMall_videoLandingPage_title))
    }

    @Test
    fun `the partner's scenario option opens the form of the configured scenario`() {
        val activity = StoreUi.open()
        StoreUi.openPromo(activity, "chp/santavisit2")
        StoreUi.click(activity, R.id.createMyCall)
        StoreUi.awaitDestination(activity, R.id.partnerScenarioOptionModalDialog)
        StoreUi.awaitText(activity, activity.getString(R.string.pages_santamall_videolandingpage_scenario1_title))
        StoreUi.click(activity, R.id.actionButton)
        StoreUi.awaitDestination(activity, R.id.dynamicForm)
        // The single-child Santa visit (config chpSantavisit2SingleScenarioId) asks how the name is said.
        StoreUi.awaitView(activity, R.id.firstNameInput)
    }

    @Test
    fun `the appointment modal books at the partner's configured address`() {
        val activity = StoreUi.open()
        StoreUi.openPromo(activity, "chp/appointment")
        StoreUi.awaitDestination(activity, R.id.partnerModalDialog)
        StoreUi.awaitText(activity, activity.getString(R.string.pages_santaMall_appointmentModal_title))
        StoreUi.click(activity, R.id.bookNow)
        assertEquals(config("chpAppointmentUrl"), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun `the Kinder card opens Kinder's find-out-more page with its steps`() {
        val activity = StoreUi.open()
        StoreUi.openPromo(activity, "kinder/find-out-more")
        StoreUi.awaitDestination(activity, R.id.KinderFindOutMoreFragment)
        StoreUi.awaitText(activity, activity.getString(R.string.pages_kinder_videoLandingPage_content2))
    }
}
