package com.valnezo.pnp.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.valnezo.pnp.R
import com.valnezo.pnp.stubserver.StubBackend
import io.grpc.Channel
import io.grpc.okhttp.OkHttpChannelBuilder
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Starts the program as a launcher does, under Robolectric: the replacement backend on 127.0.0.1
 * with the backend setting pointing at it, then the activity the manifest's launcher intent names.
 */
object AppStart {

    /** Starts the backend stub and sets the system properties the app's network configuration reads. */
    fun startBackend(): StubBackend = StubBackend.start().applySystemProperties()

    /**
     * Builds the launcher activity from the manifest's launcher intent, with an optional deep link
     * and extras (as a push notification's intent carries).
     */
    fun launch(deepLink: Uri? = null, extras: Bundle? = null): ActivityController<out Activity> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) {
            "The manifest declares no launcher activity."
        }
        if (deepLink != null) intent.setAction(Intent.ACTION_VIEW).setData(deepLink)
        if (extras != null) intent.putExtras(extras)
        loadRawMedia(context)
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    /**
     * The activity that replaced [activity] when it finished after starting another one (as the
     * navigation library does to restart the task for a deep link), built as the system would; null if none.
     */
    fun successor(activity: Activity): Activity? {
        if (!activity.isFinishing) return null
        val next = shadowOf(activity).nextStartedActivity ?: return null
        val activityClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activityClass, next).setup().get()
    }

    /**
     * Tells Robolectric's media player about the app's raw sounds (as MediaPlayer.create(context, R.raw.x)
     * names them), so that they load and play as on a device; the host knows no media by itself.
     */
    private fun loadRawMedia(context: Application) {
        R.raw::class.java.fields.forEach {
            val source = DataSource.toDataSource("android.resource://${context.packageName}/${it.getInt(null)}")
            ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(1000, 0))
        }
    }

    /** Runs [call] on a plain channel to [backend]'s gRPC services, as another client (the web site) would. */
    fun <T> onBackend(backend: StubBackend, call: (Channel) -> T): T {
        val channel = OkHttpChannelBuilder.forAddress("127.0.0.1", backend.grpcPort).usePlaintext().build()
        try {
            return call(channel)
        } finally {
            channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS)
        }
    }

    /**
     * Runs the main looper, letting its clock and the backend's threads move on, until [done] holds
     * or [timeout] passes; returns whether [done] held.
     */
    fun settle(timeout: Duration, done: () -> Boolean = { false }): Boolean {
        val end = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** The texts shown: every visible TextView of the activity and of its dialogs, in layout order. */
    fun shownTexts(activity: Activity): List<String> =
        roots(activity).flatMap { texts(it) }.filter { it.isNotBlank() }

    /**
     * Launches the program as [launch] does and follows it (through [successor] when the navigation library
     * restarts the task for a deep link) until a screen of its navigation graph shows; returns the activity.
     */
    fun open(deepLink: Uri? = null, extras: Bundle? = null, timeout: Duration = Duration.ofSeconds(30)): FragmentActivity {
        var activity = launch(deepLink, extras).get()
        repeat(3) {
            settle(timeout) { activity.isFinishing || navController(activity).currentDestination != null }
            activity = successor(activity) ?: return activity as FragmentActivity
        }
        return activity as FragmentActivity
    }

    /** The navigation controller of the activity's navigation host. */
    fun navController(activity: Activity): NavController =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment).navController

    /** The shown view with [id] in the activity or its dialogs (the topmost first), or null. */
    fun <T : View> find(activity: Activity, id: Int): T? =
        roots(activity).reversed().firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { view -> view.isShown } }

    /** Clicks the shown view of the activity or its dialogs whose text is [text] (case aside). */
    fun clickText(activity: Activity, text: String) {
        val view = roots(activity).reversed().firstNotNullOfOrNull { withText(it, text) }
        checkNotNull(view) { "no view shows \"$text\" among ${shownTexts(activity)}" }.performClick()
    }

    private fun withText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString().equals(text, ignoreCase = true) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** Draws the activity's window into a PNG file (Robolectric's native graphics mode). */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun roots(activity: Activity): List<View> {
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .flatMap { allFragments(it) }
            .filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }
        val others = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        return (listOf(activity.window.decorView) + dialogs + others).distinct()
    }

    private fun allFragments(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { allFragments(it) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
