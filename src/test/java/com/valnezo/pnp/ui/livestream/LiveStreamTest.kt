package com.valnezo.pnp.ui.livestream

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.store.StoreUi
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The backend's live stream from the store's bar, and the back-lock gate that follows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LiveStreamTest {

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

    @Test
    fun `a signed-in user joins the live stream from the store's bar`() {
        StoreUi.signUp("live@example.com")
        val activity = StoreUi.open()
        StoreUi.awaitText(activity, "Santa live from the North Pole")
        StoreUi.click(activity, R.id.liveStreamCta)
        StoreUi.awaitDestination(activity, R.id.liveStreamDialog)
        StoreUi.awaitText(activity, "Wave to Santa and his elves, live.")
        StoreUi.click(activity, R.id.liveStreamDialogCta)
        StoreUi.awaitDestination(activity, R.id.livestreamWebView)
        StoreUi.awaitText(activity, "Santa live from the North Pole")
    }

    @Test
    fun `leaving the stream locks the app behind a sum until it is answered right`() {
        StoreUi.signUp("back-lock@example.com")
        val activity = StoreUi.open()
        StoreUi.click(activity, R.id.liveStreamCta)
        StoreUi.click(activity, R.id.liveStreamDialogCta)
        StoreUi.awaitDestination(activity, R.id.livestreamWebView)
        StoreUi.click(activity, R.id.close)
        StoreUi.awaitDestination(activity, R.id.blockingBackStream)

        val answer = StoreUi.awaitView(activity, R.id.calculationTxtValue) as EditText
        // "a + (b x c)"
        val (a, b, c) = Regex("\\d+").findAll((StoreUi.awaitView(activity, R.id.calculationTxt) as TextView).text).map { it.value.toInt() }.toList()
        answer.setText("${a + b * c + 1}")
        StoreUi.click(activity, R.id.validateCalculationCta)
        assertEquals("The calculation is wrong", (StoreUi.awaitView(activity, R.id.calculationTxtLayout) as TextInputLayout).error)
        StoreUi.awaitDestination(activity, R.id.blockingBackStream)

        answer.setText("${a + b * c}")
        StoreUi.click(activity, R.id.validateCalculationCta)
        StoreUi.awaitDestination(activity, R.id.parentCorner)
    }
}
