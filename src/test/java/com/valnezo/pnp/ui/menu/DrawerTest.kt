package com.valnezo.pnp.ui.menu

import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.menu.UserSteps.navController
import com.valnezo.pnp.ui.menu.UserSteps.openDrawer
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

/** The parent corner's side menu: which rows a user sees signed out and signed in, and what a row opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DrawerTest {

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

    private val accountRows = listOf("Profile", "Recipients", "Billing history")

    @Test
    fun `the account rows show once signed in, and a row opens its screen`() {
        val activity = UserSteps.startApp()
        openDrawer(activity)
        assertTrue(waitFor(activity, "Sign in"))
        val signedOut = AppStart.shownTexts(activity)
        accountRows.forEach { assertFalse("$it shown to a signed-out user", it in signedOut) }

        UserSteps.signUp()
        assertTrue("account rows not shown after sign-up", waitFor(activity, "Profile"))
        val signedIn = AppStart.shownTexts(activity)
        accountRows.forEach { assertTrue("$it not shown to a signed-in user", it in signedIn) }
        assertFalse("Sign in" in signedIn)

        tap(activity, "Recipients")
        assertEquals(R.id.recipientsFragment, navController(activity).currentDestination?.id)
    }
}
