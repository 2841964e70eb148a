/*
 * Checks the sign-in entry path and the terms-of-use dialog through the running app. chooseAge
 * goes from the drawer to the age dialog and picks an age option the way a user's choice would,
 * then waits briefly. Index 0 is the refused range and index 2 an accepted one, after which Ok
 * leads on to the login screen. The terms test starts signed in and opens the dialog over the
 * parent corner fragment.
 */
package com.valnezo.pnp.ui.auth

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.navController
import com.valnezo.pnp.start.AppStart.openDrawer
import com.valnezo.pnp.start.AppStart.shown
import com.valnezo.pnp.start.AppStart.tap
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.ui.main.MainParentFragment
import com.valnezo.pnp.ui.main.TermsOfUseDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign-in way in (side menu → Sign in → age → login screen) and the terms-of-use consent dialog. */
class LoginLayoutsTest : WithBackend() {

    /** Side menu → Sign in → the age dialog, with the age range at [index] chosen. */
    private fun chooseAge(activity: FragmentActivity, index: Int) {
        openDrawer(activity)
        tap(activity, "Sign in")
        val age = shown<AutoCompleteTextView>(activity, R.id.ageEditText)
        // setText with filtering off puts the option's label in the field; the listener is then
        // called by hand, because setText alone does not fire the item click the dialog reacts to.
        age.setText(age.adapter.getItem(index).toString(), false)
        age.onItemClickListener.onItemClick(null, age, index, index.toLong())
        // A short settle lets the dialog update the Ok button and the eligibility text.
        AppStart.settle(Duration.ofMillis(300))
    }

    @Test
    fun `a child's age is refused with the reason shown`() {
        val activity = AppStart.open()
        chooseAge(activity, 0)
        assertTrue(shown<TextView>(activity, R.id.notEligibleText).text.isNotBlank())
        assertFalse(shown<Button>(activity, R.id.ok).isEnabled)
    }

    @Test
    fun `the why-no-Facebook info opens its explanation`() {
        val activity = AppStart.open()
        chooseAge(activity, 2)
        tap(activity, "Ok")
        val info = shown<View>(activity, R.id.facebookLoginInfo)
        // A height of zero would mean the button is laid out but has nothing to tap.
        assertTrue("the info button has no size", info.height > 0)
        info.performClick()
        AppStart.settle(Duration.ofSeconds(1))
        assertEquals(R.id.facebookInfoDialog, navController(activity).currentDestination?.id)
        assertTrue(shown<TextView>(activity, R.id.explanation).text.isNotBlank())
        assertTrue(shown<TextView>(activity, R.id.needHelp).text.isNotBlank())
    }

    @Test
    fun `continue on the terms dialog waits for the consent switch`() {
        val (activity, _) = startSignedIn()
        val parentCorner = AppStart.fragment<MainParentFragment>(activity)!!
        // Opens the dialog from the parent corner fragment found in the activity, not through a
        // sign-in flow.
        TermsOfUseDialog.navigate(parentCorner)
        AppStart.settle(Duration.ofSeconds(1))
        val continueButton = shown<Button>(activity, R.id.continueTerms)
        assertFalse(continueButton.isEnabled)

        shown<SwitchCompat>(activity, R.id.termsSwitch).performClick()
        // The switch alone enables Continue, with no settle in between.
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        AppStart.settle(Duration.ofSeconds(1))
        // Continuing must close the dialog back to the parent corner.
        assertEquals(R.id.parentCorner, navController(activity).currentDestination?.id)
    }
}
