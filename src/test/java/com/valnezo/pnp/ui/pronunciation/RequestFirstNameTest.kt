package com.valnezo.pnp.ui.pronunciation

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.navController
import com.valnezo.pnp.start.AppStart.shown
import com.valnezo.pnp.start.AppStart.tap
import com.valnezo.pnp.start.AppStart.type
import com.valnezo.pnp.start.WithBackend
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test

/** Side menu → Request first name → Got it → a name → Next: the pronunciations the backend knows for it. */
class RequestFirstNameTest : WithBackend() {

    @Test
    fun `a first name leads to its pronunciation list`() {
        val (activity, _) = startSignedIn()
        tap(activity, "Request first name")
        tap(activity, "Got it")
        type(activity, R.id.firstName, "Emma")
        shown<EditText>(activity, R.id.firstName).onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertTrue(AppStart.settle(Duration.ofSeconds(10)) { navController(activity).currentDestination?.id == R.id.pronunciation })

        val list = shown<RecyclerView>(activity, R.id.pronunciationItems)
        assertTrue(AppStart.settle(Duration.ofSeconds(20)) { list.childCount > 0 })
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.pronunciation).text.toString() }
        assertTrue("Emma not among $names", "Emma" in names)
    }
}
