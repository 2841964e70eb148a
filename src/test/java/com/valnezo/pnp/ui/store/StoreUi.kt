package com.valnezo.pnp.ui.store

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.R
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.configuration.UpdateConfig
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.store.itemList.StoreItemListAdapter
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the store, premium, partner and form tests do through the program's own screens. */
object StoreUi {

    /** Opens the launcher activity (with a deep link if given) and waits for its graph, following a task restart. */
    fun open(link: String? = null): FragmentActivity {
        var activity = AppStart.launch(link?.let(Uri::parse)).get() as FragmentActivity
        await("the app started") {
            if (activity.isFinishing) AppStart.successor(activity)?.let { activity = it as FragmentActivity }
            destination(activity) != null
        }
        return activity
    }

    fun destination(activity: FragmentActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment)
            .navController.currentDestination?.id

    /** Waits (bounded) for [done]; fails with [what] when it does not hold. */
    fun await(what: String, seconds: Long = 20, done: () -> Boolean) = await({ what }, seconds, done)

    fun await(what: () -> String, seconds: Long = 20, done: () -> Boolean) {
        if (!AppStart.settle(Duration.ofSeconds(seconds), done)) throw AssertionError(what())
    }

    private fun name(activity: Activity, id: Int?) = id?.let(activity.resources::getResourceEntryName)

    fun awaitDestination(activity: FragmentActivity, id: Int, seconds: Long = 20) =
        await({ "destination ${name(activity, id)}, at ${name(activity, destination(activity))}" }, seconds) { destination(activity) == id }

    fun shows(activity: FragmentActivity, text: String) = texts(activity).any { it.contains(text) }

    fun awaitText(activity: FragmentActivity, text: String, seconds: Long = 20) =
        await({ "\"$text\" shown among ${texts(activity)}" }, seconds) { shows(activity, text) }

    /** The shown view with [id] once there is one. */
    fun awaitView(activity: FragmentActivity, id: Int): View {
        await({ "a shown view ${name(activity, id)}" }) { views(activity, id).isNotEmpty() }
        return views(activity, id).first()
    }

    /** The shown text view (inside the view with [id]) that reads [text], once there is one. */
    fun awaitChild(activity: FragmentActivity, id: Int, text: String): View {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        await({ "\"$text\" in ${name(activity, id)}: ${views(activity, id).map { v -> all(v).filterIsInstance<TextView>().map { "${it.text}/${it.isShown}" } + "${(v as? RecyclerView)?.adapter?.itemCount} items ${v.width}x${v.height}" }}" }) {
            views(activity, id).firstNotNullOfOrNull(::find) != null
        }
        return views(activity, id).firstNotNullOf(::find)
    }

    /** Every fragment of the activity, nested ones included. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }

    inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
        fragments(activity).filterIsInstance<T>().firstOrNull { it.isResumed }

    /** The windows shown: the activity's, its dialog fragments' and its other dialogs'. */
    private fun roots(activity: FragmentActivity): List<View> = (listOf(activity.window.decorView) +
        fragments(activity).filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView } +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }).distinct()

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The shown views with [id], in dialogs too. */
    fun views(activity: FragmentActivity, id: Int): List<View> = roots(activity).flatMap(::all).filter { it.id == id && it.isShown }

    /** Taps the shown text [text] (in dialogs too): the nearest view around it that takes taps. */
    fun clickText(activity: FragmentActivity, text: String) {
        fun target() = roots(activity).flatMap(::all)
            .firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
        await({ "a shown \"$text\" to tap" }) { target() != null }
        target()!!.performClick()
    }

    /** Types [text] into the shown text field whose hint is [hint]. */
    fun typeInto(activity: FragmentActivity, hint: String, text: String) {
        fun field() = roots(activity).flatMap(::all).filterIsInstance<EditText>().firstOrNull { it.isShown && it.hint?.toString() == hint }
        await({ "a field \"$hint\"" }) { field() != null }
        field()!!.setText(text)
    }

    /** Runs the toolbar menu item [id] as a tap on it does. */
    fun menuAction(activity: FragmentActivity, id: Int) {
        fun toolbar() = roots(activity).flatMap(::all).filterIsInstance<Toolbar>().firstOrNull { it.isShown && it.menu.findItem(id)?.isVisible == true }
        await({ "a menu item ${name(activity, id)}" }) { toolbar() != null }
        toolbar()!!.menu.performIdentifierAction(id, 0)
    }

    /** The texts shown, in the activity and its dialogs. */
    fun texts(activity: FragmentActivity): List<String> =
        roots(activity).flatMap(::all).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Taps the shown view with [id] once the screen has given it its action. */
    fun click(activity: FragmentActivity, id: Int) {
        await({ "a shown view ${name(activity, id)} that takes taps" }) { views(activity, id).any { it.hasOnClickListeners() } }
        views(activity, id).first { it.hasOnClickListeners() }.performClick()
    }

    /** The shown view of the store card [match] picks (scrolled to first), waiting for the store to load. */
    fun card(activity: FragmentActivity, match: (StoreItem) -> Boolean): View {
        var found: View? = null
        await("a store card") {
            views(activity, R.id.items).map { it as RecyclerView }.forEach { list ->
                val index = (list.adapter as? StoreItemListAdapter)?.currentList?.indexOfFirst(match) ?: -1
                if (index >= 0) {
                    list.scrollToPosition(index)
                    list.findViewHolderForAdapterPosition(index)?.itemView?.let { found = it }
                }
            }
            found != null
        }
        return found!!
    }

    fun videoCard(activity: FragmentActivity, title: String) = card(activity) { it is StoreItem.Video && it.title == title }

    /** Taps the store's marketing card whose link contains [link]. */
    fun openPromo(activity: FragmentActivity, link: String) =
        card(activity) { it is StoreItem.Marketing && it.url.contains(link) }.findViewById<View>(R.id.itemCard).performClick()

    /** Signs a new account up and loads the config, with the app's own use cases, as its sign-up screen does. */
    fun signUp(email: String) = onWorker {
        val koin = GlobalContext.get()
        when (val result = koin.get<RegisterUser>()(Email(email), UserName("Ann"), Password("secret1"), emptyList())) {
            is Success -> Unit
            is Failure -> throw AssertionError("sign-up failed: ${result.reason}")
        }
        koin.get<UpdateConfig>()()
        koin.get<UpdateConfig>()()
    }

    /** Runs [body] on a worker thread while this (main) thread runs the main looper. */
    fun onWorker(body: suspend CoroutineScope.() -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).async { withTimeout(30_000) { body() } }
        val end = System.nanoTime() + 40_000_000_000
        while (!job.isCompleted) {
            if (System.nanoTime() > end) throw AssertionError("no answer within 40 s")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        runBlocking { job.await() }
    }
}
