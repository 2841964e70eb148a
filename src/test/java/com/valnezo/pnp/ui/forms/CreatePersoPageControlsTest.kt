package com.valnezo.pnp.ui.forms

import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.menu.UserSteps
import com.valnezo.pnp.ui.menu.UserSteps.navController
import com.valnezo.pnp.ui.menu.UserSteps.tap
import com.valnezo.pnp.ui.menu.UserSteps.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A form page shows the marketing checkbox, the free-form upgrade question and the upsell only when its form asks for them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CreatePersoPageControlsTest {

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
    fun `the free video's form shows its questions without the controls it does not ask for`() {
        val (activity, _) = UserSteps.startSignedIn()
        tap(activity, "Videos")
        tap(activity, "Birthday greeting")
        assertEquals(R.id.dynamicForm, navController(activity).currentDestination?.id)
        assertTrue(waitFor(activity, "First name *"))
        val texts = AppStart.shownTexts(activity)
        listOf("Marketing checkbox", "Redirect from free", "Upgrade").forEach { assertFalse("$it shown on $texts", it in texts) }
    }
}
