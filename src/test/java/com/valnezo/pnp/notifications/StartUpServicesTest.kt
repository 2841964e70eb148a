/*
 * Robolectric creates the manifest's Application before each test, so the channels, the log tree
 * and the Koin graph already exist when the test reads them. The test changes nothing and only
 * stops Koin afterwards.
 */
package com.valnezo.pnp.notifications

import android.app.Application
import android.app.NotificationManager
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import com.valnezo.pnp.network.GrpcLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/**
 * What the Application starts for the services: the notification channels the workers post to,
 * a planted log tree, and the gRPC logger the network stack asks Koin for.
 */
@RunWith(RobolectricTestRunner::class)
class StartUpServicesTest {

    /**
     * Koin's global context outlives the test; the next test's Application could not start Koin
     * again while this one is still running.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `start-up registers the notification channels, the log tree and the gRPC logger`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = app.getSystemService(NotificationManager::class.java)

        // Comparing sets ignores the order of the channels, but there must be exactly these four
        // ids and no others.
        assertEquals(
            setOf("FILE_UPLOAD", "FILE_DANCE", "FCM_CHANNEL", "CHRISTMAS_WIDGET_COUNTER"),
            manager.notificationChannels.map { it.id }.toSet(),
        )
        // The channel is looked up by the enum constant's name, so its id must equal that name.
        assertEquals(
            NotificationManager.IMPORTANCE_MIN,
            manager.getNotificationChannel(NotificationChannels.CHRISTMAS_WIDGET_COUNTER.name).importance,
        )
        assertTrue(Timber.isLoggable(Log.ERROR, null))
        // There is no assertion: the test passes if Koin resolves a GrpcLogger and its log call
        // does not throw.
        GlobalContext.get().get<GrpcLogger>().log("resolved")
    }
}
