/*
 * Opens the parent corner's side menu signed out, then signs up in the same activity. It checks
 * that the account rows appear and Sign in disappears without the app being reopened, and that one
 * of those rows opens its screen.
 */
package com.valnezo.pnp.ui.menu

import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.awaitText
import com.valnezo.pnp.start.AppStart.navController
import com.valnezo.pnp.start.AppStart.openDrawer
import com.valnezo.pnp.start.AppStart.tap
import com.valnezo.pnp.start.WithBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The parent corner's side menu: which rows a user sees signed out and signed in, and what a row opens. */
class DrawerTest : WithBackend() {

    /**
     * Matched against the visible texts, so these are the English labels.
     */
    private val accountRows = listOf("Profile", "Recipients", "Billing history")

    @Test
    fun `the account rows show once signed in, and a row opens its screen`() {
        val activity = AppStart.open()
        openDrawer(activity)
        awaitText(activity, "Sign in")
        val signedOut = AppStart.shownTexts(activity)
        accountRows.forEach { assertFalse("$it shown to a signed-out user", it in signedOut) }

        // The activity is not reopened, so the drawer has to follow the change in sign-in state
        // while it is open.
        signUp()
        awaitText(activity, "Profile")
        val signedIn = AppStart.shownTexts(activity)
        accountRows.forEach { assertTrue("$it not shown to a signed-in user", it in signedIn) }
        assertFalse("Sign in" in signedIn)

        tap(activity, "Recipients")
        assertEquals(R.id.recipientsFragment, navController(activity).currentDestination?.id)
    }
}
