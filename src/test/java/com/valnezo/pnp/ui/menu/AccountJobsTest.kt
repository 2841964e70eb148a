/*
 * Covers the profile screen reached from the side menu. Each test signs up through startSignedIn,
 * opens Profile with openProfile and acts on a row by tapping its visible text. The effect is then
 * checked on screen or by reading the profile back from the backend through GetProfile. Password,
 * sign-in state and deletion are checked by calling LoginUser and ObserveIsUserLoggedIn on a
 * worker. Rows are found by their English labels.
 */
package com.valnezo.pnp.ui.menu

import android.view.View
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.R
import com.valnezo.pnp.data.auth.LoginUser
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.profile.ContactLanguage
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.awaitText
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.AppStart.navController
import com.valnezo.pnp.start.AppStart.onWorker
import com.valnezo.pnp.start.AppStart.openDrawer
import com.valnezo.pnp.start.AppStart.shown
import com.valnezo.pnp.start.AppStart.tap
import com.valnezo.pnp.start.AppStart.type
import com.valnezo.pnp.start.WithBackend
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The signed-in parent's profile screen (side menu → Profile) and what each of its jobs changes on the backend. */
class AccountJobsTest : WithBackend() {

    /** Signs up, opens Profile from the side menu and waits until it shows the account's e-mail. */
    private fun openProfile(): Pair<FragmentActivity, String> {
        // startSignedIn returns the activity and the e-mail of the account it created.
        val (activity, email) = startSignedIn()
        tap(activity, "Profile")
        // The destination is checked right after the tap, with no wait in between.
        assertEquals(R.id.editProfileFragment, navController(activity).currentDestination?.id)
        // Waiting for the e-mail makes sure the profile's values are on screen before any row is
        // tapped by its value.
        awaitText(activity, email)
        return activity to email
    }

    /**
     * The cast turns a failed fetch into a ClassCastException that fails the test, instead of
     * handing on a Failure.
     */
    private fun backendProfile(): ProfileDto = (onWorker { koin<GetProfile>()() } as Success).value

    @Test
    fun `the profile shows the account's first name, e-mail and parental code`() {
        val (activity, email) = openProfile()
        val texts = AppStart.shownTexts(activity)
        // The parental code row is expected to show its "new" label, as no code has been set on
        // the fresh account; each failure message names the missing text and lists every text
        // shown.
        listOf("Ann", email, activity.getString(R.string.parentalcode_new_lbl)).forEach { assertTrue("$it not among $texts", it in texts) }
    }

    @Test
    fun `a new first name is saved on the backend and shown`() {
        val (activity, _) = openProfile()
        // "Ann" is the first name the profile shows for the startSignedIn account; tapping it
        // opens the editor with its newValue field.
        tap(activity, "Ann")
        type(activity, R.id.newValue, "Bea")
        tap(activity, "Change")
        awaitText(activity, "Bea")
        // firstName is a wrapper, hence .value; a null name also fails the comparison.
        assertEquals("Bea", backendProfile().firstName?.value)
    }

    @Test
    fun `a new e-mail is saved on the backend`() {
        val (activity, email) = openProfile()
        tap(activity, email)
        type(activity, R.id.newValue, "new.$email")
        tap(activity, "Change")
        // The test waits until the backend's profile holds exactly the new address.
        AppStart.await("the backend holds the new e-mail") { backendProfile().email == Email("new.$email") }
    }

    @Test
    fun `a password change needs the current password`() {
        val (activity, email) = openProfile()
        tap(activity, "Password")
        // The two new fields match, so the only reason left for refusal is the wrong current
        // password.
        type(activity, R.id.currentPassword, "not-my-password")
        type(activity, R.id.newPassword, "brand-new-pass")
        type(activity, R.id.confirmNewPassword, "brand-new-pass")
        tap(activity, "Change")
        val currentLayout = shown<TextInputLayout>(activity, R.id.currentPasswordLayout)
        // The error is compared with the exact string resource, not just checked for being
        // present.
        AppStart.await("the wrong password is refused") { currentLayout.error == activity.getString(R.string.error_password_invalid_lbl) }

        // This is the password the startSignedIn account was made with; the delete test's failed
        // login relies on the same one.
        type(activity, R.id.currentPassword, "secret-pass-1")
        // Only the current field is retyped; the new and confirm fields keep their earlier text.
        tap(activity, "Change")
        AppStart.await("back on the profile") { navController(activity).currentDestination?.id == R.id.editProfileFragment }
        // Logging in with the new password shows that the backend changed it, not only the screen.
        assertTrue(onWorker { koin<LoginUser>()(Email(email), Password("brand-new-pass")) } is Success)
    }

    @Test
    fun `a parental code is saved and shown on the profile`() {
        val (activity, _) = openProfile()
        tap(activity, activity.getString(R.string.parentalcode_new_lbl))
        type(activity, R.id.newParentalCode, "4321")
        tap(activity, "Change")
        AppStart.await("back on the profile") { navController(activity).currentDestination?.id == R.id.editProfileFragment }
        awaitText(activity, "4321")
    }

    @Test
    fun `the marketing switches are saved on the backend`() {
        val (activity, _) = openProfile()
        // One tap per switch must turn it on; each save is awaited on its own so the second cannot
        // hide a failure of the first.
        tap(activity, "Marketing push")
        AppStart.await("marketing push saved") { backendProfile().marketingPushAccepted == true }
        tap(activity, "Marketing email")
        AppStart.await("marketing e-mail saved") { backendProfile().marketingEmailAccepted == true }
    }

    @Test
    fun `the contact language picked is kept when the profile is opened again`() {
        val (activity, email) = openProfile()
        // Two languages in turn, so the second pass shows that a later pick replaces an earlier
        // one.
        listOf(ContactLanguage.ES to R.string.language_es_translated, ContactLanguage.IT to R.string.language_it_translated).forEach { (language, label) ->
            val spinner = shown<Spinner>(activity, R.id.contactLanguage)
            // Finds the position whose item equals the translated label; first throws if no item
            // matches.
            spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == activity.getString(label) })
            AppStart.await("$language saved") { backendProfile().contactLanguage == language }
            // Leaving the profile makes the reopened screen set the spinner again.
            activity.onBackPressedDispatcher.onBackPressed()
            openDrawer(activity)
            tap(activity, "Profile")
            awaitText(activity, email)
            // Gives the reopened screen three seconds to set the spinner before its selection is
            // read.
            AppStart.settle(Duration.ofSeconds(3))
            assertEquals(activity.getString(label), shown<Spinner>(activity, R.id.contactLanguage).selectedItem)
            assertEquals(language, backendProfile().contactLanguage)
        }
    }

    @Test
    fun `log out from the profile menu signs the parent out`() {
        val (activity, _) = openProfile()
        // The profile menu is added once the screen has checked the sign-in.
        assertTrue(AppStart.settle(Duration.ofSeconds(10)) { shadowOf(activity).clickMenuItem(R.id.log_out) })
        val back = AppStart.settle(Duration.ofSeconds(20)) { navController(activity).currentDestination?.id == R.id.parentCorner }
        assertTrue("at ${navController(activity).currentDestination}", back)
        // first() takes the flow's current sign-in value.
        assertEquals(false, onWorker { koin<ObserveIsUserLoggedIn>()().first() })
        openDrawer(activity)
        awaitText(activity, "Sign in")
    }

    @Test
    fun `delete account removes the account from the backend`() {
        val (activity, email) = openProfile()
        tap(activity, "Delete account")
        // The confirmation is a dialog rather than a navigation destination, so its delete button
        // is reached through Robolectric's latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete).performClick()
        AppStart.await("signed out") { onWorker { koin<ObserveIsUserLoggedIn>()().first() } == false }
        // A login with the account's credentials failing shows the account is gone from the
        // backend.
        assertTrue(onWorker { koin<LoginUser>()(Email(email), Password("secret-pass-1")) } is Failure)
    }
}
