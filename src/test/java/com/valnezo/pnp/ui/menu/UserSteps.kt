package com.valnezo.pnp.ui.menu

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.R
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.profile.UpdateProfile
import com.valnezo.pnp.data.runWithMainLooper
import com.valnezo.pnp.start.AppStart
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext

/** What a user does on the app's screens, for the screen tests: start, sign up, open the drawer, tap. */
object UserSteps {
    private val accounts = AtomicInteger()

    /** Launches the app as the launcher does and waits for the parent corner's tabs. */
    fun startApp(): FragmentActivity {
        val activity = AppStart.launch().get() as FragmentActivity
        assertTrue("parent corner not shown", AppStart.settle(Duration.ofSeconds(30)) { navController(activity).currentDestination?.id == R.id.parentCorner })
        return activity
    }

    /** Signs a new parent up with the app's own sign-up (as its e-mail sign-up screen does); returns the e-mail. */
    fun signUp(firstName: String = "Ann", password: String = "secret-pass-1"): String {
        val email = "parent${accounts.incrementAndGet()}.${System.nanoTime()}@example.com"
        runWithMainLooper {
            val result = GlobalContext.get().get<RegisterUser>()(Email(email), UserName(firstName), Password(password), emptyList())
            assertTrue("sign-up refused: $result", result is Success)
            // The terms are accepted at sign-up, as the sign-up screen's consent does, so no consent dialog interrupts.
            val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
            val terms = context.getString(
                R.string.form_validation_lbl, context.getString(R.string.generic_terms_of_use_tle),
                context.getString(R.string.generic_terms_of_sale_tle), context.getString(R.string.generic_privacy_tle),
            )
            assertTrue(GlobalContext.get().get<UpdateProfile>()(terms) is Success)
        }
        return email
    }

    /** Starts the app, signs a new parent up and waits until the side menu shows the signed-in rows; returns the e-mail. */
    fun startSignedIn(): Pair<FragmentActivity, String> {
        val activity = startApp()
        val email = signUp()
        openDrawer(activity)
        assertTrue("signed-in rows not shown", waitFor(activity, "Profile"))
        return activity to email
    }

    /** The answer of one of the app's own use cases, run as the app runs them (off the main thread). */
    fun <T> ask(block: suspend () -> T): T {
        var answer: Result<T>? = null
        runWithMainLooper { answer = runCatching { block() } }
        return answer!!.getOrThrow()
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** The shown view with [id] (in the activity or one of its dialogs). */
    fun <T : View> shown(activity: FragmentActivity, id: Int): T {
        AppStart.settle(Duration.ofSeconds(10)) { shownViews(activity).any { it.id == id } }
        @Suppress("UNCHECKED_CAST")
        return shownViews(activity).first { it.id == id } as T
    }

    /** Replaces the text of the shown field [id], as typing would. */
    fun type(activity: FragmentActivity, id: Int, text: String) {
        shown<TextView>(activity, id).text = text
        AppStart.settle(Duration.ofMillis(300))
    }

    fun navHost(activity: FragmentActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment

    fun navController(activity: FragmentActivity): NavController = navHost(activity).navController

    fun openDrawer(activity: FragmentActivity) {
        activity.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        AppStart.settle(Duration.ofMillis(300))
    }

    /** Waits until [text] is shown (see AppStart.shownTexts). */
    fun waitFor(activity: Activity, text: String, timeout: Duration = Duration.ofSeconds(20)): Boolean =
        AppStart.settle(timeout) { text in AppStart.shownTexts(activity) }

    /** Taps the shown view that reads [text]: the view itself, or the row that holds it when the row takes the click. */
    fun tap(activity: FragmentActivity, text: String) {
        assertTrue("\"$text\" not shown among ${AppStart.shownTexts(activity)}", waitFor(activity, text))
        val view = shownViews(activity).first { it is TextView && it.text.toString() == text }
        var target: View = view
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        (if (target.hasOnClickListeners()) target else view).performClick()
        AppStart.settle(Duration.ofMillis(500))
    }

    /** Every shown view of the activity's window and of its dialogs' windows. */
    fun shownViews(activity: FragmentActivity): List<View> {
        val dialogs = activity.supportFragmentManager.fragments.flatMap { allFragments(it) }
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        return (listOf(activity.window.decorView) + dialogs).flatMap { views(it) }
    }

    private fun allFragments(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
        listOf(f) + f.childFragmentManager.fragments.flatMap { allFragments(it) }

    private fun views(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
