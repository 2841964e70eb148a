/*
 * Signs up, redeems a voucher and creates a scenario-407 creation for Leo on a worker, then opens
 * it in the player and presses the gift-tag button. Robolectric's shadow DownloadManager records
 * the request rather than fetching it. The test reads the last request's URI, checks that it
 * points at the local backend, and fetches it to expect a 200 PNG response.
 */
package com.valnezo.pnp.ui.giftTag

import android.app.DownloadManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.natpryce.Success
import com.valnezo.pnp.R
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.WithBackend
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A gift-tag creation's player offers its gift tag, and the download fetches the tag the backend serves. */
class GiftTagPlayerTest : WithBackend() {

    /**
     * Puts WorkManager in its test mode before every test, so app code that uses it can run under
     * Robolectric.
     */
    @Before
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())

    @Test
    fun `a gift-tag creation's player downloads its gift tag from the backend`() {
        signUp()
        AppStart.onWorker {
            // A voucher of the backend's data gives the pass that the gift-tag scenario needs.
            assertTrue(koin<RedeemCode>()("WELCOME-PASS") is Success)
            createFor("Leo", scenario = 407)
        }
        val activity = AppStart.open()
        openNewestCreation(activity)
        AppStart.awaitDestination(activity, R.id.player)
        AppStart.click(activity, R.id.giftTagLayoutButton)

        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // Polled until at least one download request has been recorded.
        AppStart.await("the gift tag's download") { downloads.requestCount > 0 }
        // getRequest takes a Long index, and requestCount - 1 is the newest request.
        val tag = shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString()
        assertTrue(tag, tag.startsWith("http://127.0.0.1:${backend.httpPort}/"))
        // Fetching the URL directly shows the backend really serves the tag as a PNG.
        val served = URL(tag).openConnection() as HttpURLConnection
        assertEquals(200, served.responseCode)
        assertEquals("image/png", served.contentType)
    }
}
