/*
 * Checks the countdown widget and its service under Robolectric. The first test places a widget
 * through the shadow AppWidgetManager and takes the service start that this produced. It runs that
 * service, advances the main looper, and then compares the widget's remote views and the
 * foreground notification with a count computed from the wall clock. The second test runs the boot
 * receiver before, during and after the widget is enabled, and counts the WorkManager work tagged
 * startLater.
 */
package com.valnezo.pnp.ui.widget

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.valnezo.pnp.R
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Christmas countdown widget: a placed widget starts the counting service, whose ticks the widget and the
 * service's notification show, and the restart after a reboot, which only happens while a widget is placed.
 */
@RunWith(RobolectricTestRunner::class)
class CountDownWidgetTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a placed widget starts the counting service and shows its ticks, as does the service's notification`() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(CountDownWidget::class.java, R.layout.count_down_widget_small)
        // Placing the widget must already have asked for CountDownService, and the request is read
        // from the shadow application.
        val started = shadowOf(app).nextStartedService
        assertEquals(CountDownService::class.java.name, started.component?.className)

        // Run the requested service as the system would, and let its timer tick for 61 seconds of the test clock: each
        // tick is broadcast to the widget that the manifest registers.
        val service = Robolectric.buildService(CountDownService::class.java, started).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            val view = widgets.getViewFor(widgetId)
            val notification = notifications.getNotification(CountDownService.NOTIFICATION_ID)
            // On Christmas the widget and the notification show the greeting instead of a count,
            // so the test checks the greeting and stops.
            if (WidgetUtils.isChristmas()) {
                // The widget shows the greeting with each space replaced by a line break.
                assertEquals(app.getString(R.string.merrychristmas_lbl).replace(" ", "\n"), view.findViewById<TextView>(R.id.merry_christmas).text)
                assertEquals(app.getString(R.string.merrychristmas_lbl), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
                return
            }
            // The widget shows the service's count, which lags the wall clock by the 61 seconds the timer ran.
            val today = LocalDate.now()
            // Takes this year's Christmas, or next year's once this year's has passed.
            val christmas = LocalDate.of(today.year, 12, 25).let { if (it.isBefore(today)) it.plusYears(1) else it }
            // For example, 90 000 seconds left until Christmas midnight gives an expected 89 939.
            val left = Duration.between(LocalDateTime.now(), christmas.atStartOfDay()).minusSeconds(61)
            val shown = view.findViewById<TextView>(R.id.time).text.toString()
            // The time text must split into three integers H:M:S, or the test fails here.
            val (h, m, sec) = shown.split(":").map { it.toInt() }
            // Only the part below a day is compared: the shown seconds minus the expected seconds,
            // modulo 86 400, must be 0 to 5. For left = 89 939 s, a shown 00:59:02 is 3542
            // seconds, and 3542 − 89 939 mod 86 400 = 3, which passes.
            assertTrue("$shown, $left left", Math.floorMod(h * 3600 + m * 60 + sec - left.seconds, 86_400L) in 0..5)
            // Days are checked only while at least one whole day remains.
            if (left.toDays() > 0) {
                assertEquals(left.toDays().toString(), view.findViewById<TextView>(R.id.big_remaining).text.toString())
                assertEquals(app.getString(R.string.countdown_days_lbl), view.findViewById<TextView>(R.id.big_remaining_measurement).text)
            }
            // The notification text joins the widget's big number, its unit and the H:M:S time
            // with spaces.
            assertEquals(
                "${view.findViewById<TextView>(R.id.big_remaining).text} ${view.findViewById<TextView>(R.id.big_remaining_measurement).text} $shown",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
            )
            // The service must be in the foreground under the same notification id.
            assertEquals(CountDownService.NOTIFICATION_ID, shadowOf(service.get()).lastForegroundNotificationId)
        } finally {
            // Runs even when an assertion fails or the Christmas branch returns early.
            service.destroy()
        }
    }

    @Test
    fun `after a reboot the counter restarts only while a widget is placed`() {
        // WorkManager needs its test instance before the receivers enqueue. The synchronous
        // executor runs work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // Counts every work item recorded with the tag startLater, finished or not, so each count
        // includes earlier restarts.
        val restarts = { WorkManager.getInstance(app).getWorkInfosByTag("startLater").get().size }
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED)

        OnBootReceiver().onReceive(app, boot)
        // No widget is enabled yet, so a boot enqueues nothing.
        assertEquals(0, restarts())

        CountDownWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        OnBootReceiver().onReceive(app, boot)
        // After ACTION_APPWIDGET_ENABLED, a boot adds one restart.
        assertEquals(1, restarts())

        CountDownWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        OnBootReceiver().onReceive(app, boot)
        // The count stays at 1: after ACTION_APPWIDGET_DISABLED a boot adds none, and the earlier
        // restart is still counted.
        assertEquals(1, restarts())
    }
}
