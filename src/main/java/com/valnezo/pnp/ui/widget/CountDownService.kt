/*
 * Runs a service that counts down the milliseconds from WidgetUtils.getMilliRemainingToChristmas.
 * Each second it broadcasts the remaining time within the app's package, and on API 26 and above
 * it rewrites an ongoing foreground notification. The companion starts the service only when
 * ActivityManager does not list it as running, and it can also stop it. It can also schedule
 * ServiceStarter through WorkManager to start the service a minute later, with retries. The timer
 * is created in onCreate and cancelled in onDestroy. Because onStartCommand returns START_STICKY,
 * a service recreated by the system starts a new timer from the current remaining time.
 */
package com.valnezo.pnp.ui.widget

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.valnezo.pnp.notifications.NotificationChannels
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.main.MainActivity
import java.util.concurrent.TimeUnit

class CountDownService : Service() {

    /**
     * Kept so that onDestroy can cancel the running timer.
     */
    private var countDownWidget: CountDownTimer? = null
    /**
     * Built only on API 26 and above and null otherwise, which is why the tick and finish updates
     * reach it through safe calls.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private var notificationBuilder: NotificationCompat.Builder? = null

    companion object {

        /**
         * Extra key for the remaining milliseconds; onFinish sends -1 under it to mark the end.
         */
        const val TIME_IN_MILLI: String = "timeInMilli"
        const val CHANGE_TIME_ACTION = "com.valnezo.pnp.countDown"
        /**
         * The same ID is used for startForeground and for every notify, so each update replaces
         * the foreground notification instead of adding another.
         */
        const val NOTIFICATION_ID = 101

        fun startService(context: Context) {
            // On API 26 and above a service started with startForegroundService must call
            // startForeground soon after; onCreate does this through createNotification.
            if (!isMyServiceRunning(context, CountDownService::class.java)) {
                val startIntent = Intent(context, CountDownService::class.java)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(startIntent)

                } else {
                    context.startService(startIntent)
                }
            }
        }

        /**
         * Each call enqueues a new, non-unique request. WorkManager runs it after one minute, and
         * when doWork returns retry it backs off exponentially from one minute.
         */
        fun startLater(context: Context) {
            val startService = OneTimeWorkRequest.Builder(ServiceStarter::class.java)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .addTag("startLater")
                .build()
            WorkManager.getInstance(context).enqueue(startService)
        }

        /**
         * Matches by class name against the running services; on newer platform versions the list
         * holds only the app's own services, which is enough for this check.
         */
        private fun isMyServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            for (service in manager!!.getRunningServices(Int.MAX_VALUE)) {
                if (serviceClass.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        fun stopService(context: Context) {
            val stopIntent = Intent(context, CountDownService::class.java)
            context.stopService(stopIntent)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotification() {
        val notificationChannel = NotificationChannels.CHRISTMAS_WIDGET_COUNTER

        // The PendingIntent opens MainActivity; FLAG_IMMUTABLE is required for apps targeting API
        // 31 and above.
        notificationBuilder =
            NotificationCompat.Builder(this, notificationChannel.name)
                .setContentIntent(
                    PendingIntent
                        .getActivity(
                            this,
                            0,
                            Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.untilchristmas_lbl))
                .setWhen(System.currentTimeMillis())
                .setTicker(getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_MIN)

        val notification = notificationBuilder!!.build()
        // The ongoing flag keeps the user from dismissing the notification while the service runs.
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
        startForeground(NOTIFICATION_ID, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotification()
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // An interval of 1000 ms makes onTick run about once a second with the remaining
        // milliseconds, and start() begins the timer at once.
        countDownWidget = object : CountDownTimer(WidgetUtils.getMilliRemainingToChristmas(), 1000) {
            override fun onTick(millisUntilFinished: Long) {

                val intent = Intent()
                    .setAction(CHANGE_TIME_ACTION)
                    .setPackage(packageName)
                    .putExtra(TIME_IN_MILLI, millisUntilFinished)

                sendBroadcast(intent)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The pair holds a count and a string resource ID, so the text is the count,
                    // then the resolved string, then the text from formatElapsedTimeUntilAlarm.
                    val (first, second) = WidgetUtils.getMainRemaining(millisUntilFinished)
                    val string = "$first ${getString(second)}"
                    val secondPart = WidgetUtils.formatElapsedTimeUntilAlarm(
                        this@CountDownService,
                        millisUntilFinished
                    )

                    // The builder is reused, so only the content text changes between ticks.
                    notificationBuilder?.setContentText("$string $secondPart")?.also {
                        notificationManager.notify(NOTIFICATION_ID, it.build())
                    }
                }
            }

            override fun onFinish() {

                val intent = Intent()
                    .setAction(CHANGE_TIME_ACTION)
                    .setPackage(packageName)
                    .putExtra(TIME_IN_MILLI, -1L)

                sendBroadcast(intent)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The title changes and the text is cleared, but the service keeps running and
                    // the notification stays until stopService is called.
                    notificationBuilder?.apply {
                        setContentTitle(getString(R.string.merrychristmas_lbl))
                        setContentText("")

                        notificationManager.notify(NOTIFICATION_ID, this.build())
                    }
                }
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks and broadcasts once the service is gone.
        countDownWidget?.cancel()
    }

    class ServiceStarter(
        context: Context,
        workerParams: WorkerParameters
    ) : Worker(context, workerParams) {

        /**
         * An exception from startService, such as the system refusing a foreground start, turns
         * into retry, so WorkManager tries again using the backoff set in startLater.
         */
        override fun doWork(): Result {
            return try {
                CountDownService.startService(applicationContext)
                Result.success()
            } catch (e: Exception) {
                Result.retry()
            }
        }
    }
}
