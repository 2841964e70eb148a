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
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.valnezo.pnp.R
import com.valnezo.pnp.data.runWithMainLooper
import com.valnezo.pnp.stubserver.StubBackend
import io.grpc.Channel
import io.grpc.okhttp.OkHttpChannelBuilder
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Starts the program as a launcher does, under Robolectric: the replacement backend on 127.0.0.1
 * with the backend setting pointing at it, then the activity the manifest's launcher intent names.
 * Also what a test does on the running program's screens: wait, look, tap and type (in its dialogs too).
 */
object AppStart {

    /** The activities [launch] and [successor] built, for [closeAll]. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /** Starts the backend stub (with [settings]) and sets the system properties the app's network configuration reads. */
    fun startBackend(settings: StubBackend.Settings = StubBackend.Settings()): StubBackend =
        StubBackend.start(settings = settings).applySystemProperties()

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
        // A phone that its user touches is in touch mode: no view holds focus until one is typed into.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activityClass, intent).setup().also { started += it }
    }

    /**
     * Destroys the activities this test started, as leaving the app does, so that their players stop before the
     * next test: a frame they post later would be drawn while Robolectric sets the next test up.
     */
    fun closeAll() {
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * The activity that replaced [activity] when it finished after starting another one (as the
     * navigation library does to restart the task for a deep link), built as the system would; null if none.
     */
    fun successor(activity: Activity): Activity? {
        if (!activity.isFinishing) return null
        val next = shadowOf(activity).nextStartedActivity ?: return null
        val activityClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activityClass, next).setup().also { started += it }.get()
    }

    /**
     * Launches the program as [launch] does and follows it (through [successor] when the navigation library
     * restarts the task for a deep link) until a screen of its navigation graph shows; returns the activity.
     */
    fun open(deepLink: Uri? = null, extras: Bundle? = null): FragmentActivity {
        var activity = launch(deepLink, extras).get() as FragmentActivity
        await({ "the app started (${activity.javaClass.simpleName}, finishing: ${activity.isFinishing})" }) {
            if (activity.isFinishing) successor(activity)?.let { activity = it as FragmentActivity }
            !activity.isFinishing && destination(activity) != null
        }
        return activity
    }

    /** A link of the app's web site, as its e-mails, pushes and pages give them. */
    fun link(pathAndQuery: String): Uri = Uri.parse("https://www.santavideos.example/$pathAndQuery")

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

    /** The app's own object of type [T], as its Koin modules give it. */
    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Runs [body] off the main thread, as the app runs its use cases, while this thread runs the main looper; returns its answer. */
    fun <T> onWorker(body: suspend CoroutineScope.() -> T): T {
        var answer: T? = null
        runWithMainLooper { answer = body() }
        @Suppress("UNCHECKED_CAST")
        return answer as T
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

    /** Settles (bounded) until [done] holds; fails with [what] when it does not. */
    fun await(what: String, seconds: Long = 30, done: () -> Boolean) = await({ what }, seconds, done)

    fun await(what: () -> String, seconds: Long = 30, done: () -> Boolean) {
        if (!settle(Duration.ofSeconds(seconds), done)) throw AssertionError(what())
    }

    /** The navigation controller of the activity's navigation host. */
    fun navController(activity: Activity): NavController =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment).navController

    /** The id of the screen the navigation graph shows. */
    fun destination(activity: Activity): Int? = navController(activity).currentDestination?.id

    fun awaitDestination(activity: Activity, id: Int, seconds: Long = 30) =
        await({ "destination ${name(activity, id)}, at ${name(activity, destination(activity))}" }, seconds) { destination(activity) == id }

    private fun name(activity: Activity, id: Int?) = id?.let(activity.resources::getResourceEntryName)

    /** Every fragment of the activity, nested ones included. */
    fun fragments(activity: Activity): List<Fragment> =
        (activity as FragmentActivity).supportFragmentManager.fragments.flatMap(::withChildren)

    private fun withChildren(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::withChildren)

    /** The resumed fragment of type [T], or null. */
    inline fun <reified T : Fragment> fragment(activity: Activity): T? =
        fragments(activity).filterIsInstance<T>().firstOrNull { it.isResumed }

    /** [view] and every view it holds. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The windows shown, in drawing order: the activity's, its dialog fragments' and its other dialogs'. */
    private fun roots(activity: Activity): List<View> {
        val dialogs = fragments(activity).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        val others = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        return (listOf(activity.window.decorView) + dialogs + others).distinct()
    }

    /** Every shown view of the activity and its dialogs, the topmost window's first. */
    private fun shownViews(activity: Activity): List<View> = roots(activity).reversed().flatMap(::views).filter { it.isShown }

    /** The shown views with [id] in the activity and its dialogs, the topmost window's first. */
    fun views(activity: Activity, id: Int): List<View> = shownViews(activity).filter { it.id == id }

    /** The shown view with [id] (the topmost first), or null. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> find(activity: Activity, id: Int): T? = views(activity, id).firstOrNull() as T?

    /** The shown view with [id], once there is one. */
    fun <T : View> shown(activity: Activity, id: Int): T {
        await({ "a shown view ${name(activity, id)}" }) { find<View>(activity, id) != null }
        return find(activity, id)!!
    }

    /** The shown text view inside the view with [id] that reads [text], once there is one. */
    fun awaitChild(activity: Activity, id: Int, text: String): View {
        fun child() = views(activity, id).flatMap(::views).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        await({ "\"$text\" in ${name(activity, id)} among ${shownTexts(activity)}" }) { child() != null }
        return child()!!
    }

    /** The texts shown: every visible TextView of the activity and of its dialogs, in layout order. */
    fun shownTexts(activity: Activity): List<String> =
        roots(activity).flatMap(::views).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    fun shows(activity: Activity, text: String) = text in shownTexts(activity)

    fun awaitText(activity: Activity, text: String, seconds: Long = 30) =
        await({ "\"$text\" shown among ${shownTexts(activity)}" }, seconds) { shows(activity, text) }

    /**
     * Taps the shown text [text] (case aside; in dialogs too, the topmost first): the nearest view around it that
     * takes taps, else the text itself; then lets the screen move on.
     */
    fun tap(activity: Activity, text: String) {
        fun target() = shownViews(activity).firstOrNull { it is TextView && it.text.toString().equals(text, ignoreCase = true) }
        await({ "a shown \"$text\" to tap among ${shownTexts(activity)}" }) { target() != null }
        val view = target()!!
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
        settle(Duration.ofMillis(500))
    }

    /** Taps the shown view with [id] once the screen has given it its action. */
    fun click(activity: Activity, id: Int) {
        await({ "a shown view ${name(activity, id)} that takes taps" }) { views(activity, id).any { it.hasOnClickListeners() } }
        views(activity, id).first { it.hasOnClickListeners() }.performClick()
    }

    /** Replaces the text of the shown field [id], as typing would. */
    fun type(activity: Activity, id: Int, text: String) {
        shown<TextView>(activity, id).text = text
    }

    /** Replaces the text of the shown text field whose hint is [hint], as typing would. */
    fun type(activity: Activity, hint: String, text: String) {
        fun field() = shownViews(activity).filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == hint }
        await({ "a field \"$hint\"" }) { field() != null }
        field()!!.setText(text)
    }

    /** Runs the toolbar menu item [id] as a tap on it does. */
    fun menuAction(activity: Activity, id: Int) {
        fun toolbar() = shownViews(activity).filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(id)?.isVisible == true }
        await({ "a menu item ${name(activity, id)}" }) { toolbar() != null }
        toolbar()!!.menu.performIdentifierAction(id, 0)
    }

    /** Opens the parent corner's side menu. */
    fun openDrawer(activity: Activity) {
        activity.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        settle(Duration.ofMillis(300))
    }

    /** Draws the activity's window into a PNG file (Robolectric's native graphics mode). */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
