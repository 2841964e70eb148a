package com.valnezo.pnp.ui.pronunciation

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.menu.UserSteps
import com.valnezo.pnp.ui.menu.UserSteps.navController
import com.valnezo.pnp.ui.menu.UserSteps.shown
import com.valnezo.pnp.ui.menu.UserSteps.tap
import com.valnezo.pnp.ui.menu.UserSteps.type
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Side menu → Request first name → Got it → a name → Next: the pronunciations the backend knows for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RequestFirstNameTest {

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
    fun `a first name leads to its pronunciation list`() {
        val (activity, _) = UserSteps.startSignedIn()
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
