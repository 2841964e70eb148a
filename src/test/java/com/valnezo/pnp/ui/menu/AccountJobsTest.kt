package com.valnezo.pnp.ui.menu

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.R
import com.valnezo.pnp.data.auth.LoginUser
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.menu.UserSteps.ask
import com.valnezo.pnp.ui.menu.UserSteps.koin
import com.valnezo.pnp.ui.menu.UserSteps.navController
import com.valnezo.pnp.ui.menu.UserSteps.openDrawer
import com.valnezo.pnp.ui.menu.UserSteps.shown
import com.valnezo.pnp.ui.menu.UserSteps.tap
import com.valnezo.pnp.ui.menu.UserSteps.type
import com.valnezo.pnp.ui.menu.UserSteps.waitFor
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The signed-in parent's profile screen (side menu → Profile) and what each of its jobs changes on the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountJobsTest {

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

    /** Signs up, opens Profile from the side menu and waits until it shows the account's e-mail. */
    private fun openProfile(): Pair<FragmentActivity, String> {
        val (activity, email) = UserSteps.startSignedIn()
        tap(activity, "Profile")
        assertEquals(R.id.editProfileFragment, navController(activity).currentDestination?.id)
        assertTrue("profile values not shown", waitFor(activity, email))
        return activity to email
    }

    private fun backendProfile(): ProfileDto = (ask { koin<GetProfile>()() } as Success).value

    private fun waitUntil(condition: () -> Boolean) = assertTrue(AppStart.settle(Duration.ofSeconds(20), condition))

    @Test
    fun `the profile shows the account's first name, e-mail and parental code`() {
        val (activity, email) = openProfile()
        val texts = AppStart.shownTexts(activity)
        listOf("Ann", email, activity.getString(R.string.parentalcode_new_lbl)).forEach { assertTrue("$it not among $texts", it in texts) }
    }

    @Test
    fun `a new first name is saved on the backend and shown`() {
        val (activity, _) = openProfile()
        tap(activity, "Ann")
        type(activity, R.id.newValue, "Bea")
        tap(activity, "Change")
        assertTrue(waitFor(activity, "Bea"))
        assertEquals("Bea", backendProfile().firstName?.value)
    }

    @Test
    fun `a new e-mail is saved on the backend`() {
        val (activity, email) = openProfile()
        tap(activity, email)
        type(activity, R.id.newValue, "new.$email")
        tap(activity, "Change")
        waitUntil { backendProfile().email == Email("new.$email") }
    }

    @Test
    fun `a password change needs the current password`() {
        val (activity, email) = openProfile()
        tap(activity, "Password")
        type(activity, R.id.currentPassword, "not-my-password")
        type(activity, R.id.newPassword, "brand-new-pass")
        type(activity, R.id.confirmNewPassword, "brand-new-pass")
        tap(activity, "Change")
        val currentLayout = shown<TextInputLayout>(activity, R.id.currentPasswordLayout)
        waitUntil { currentLayout.error == activity.getString(R.string.error_password_invalid_lbl) }

        type(activity, R.id.currentPassword, "secret-pass-1")
        tap(activity, "Change")
        waitUntil { navController(activity).currentDestination?.id == R.id.editProfileFragment }
        assertTrue(ask { koin<LoginUser>()(Email(email), Password("brand-new-pass")) } is Success)
    }

    @Test
    fun `a parental code is saved and shown on the profile`() {
        val (activity, _) = openProfile()
        tap(activity, activity.getString(R.string.parentalcode_new_lbl))
        type(activity, R.id.newParentalCode, "4321")
        tap(activity, "Change")
        waitUntil { navController(activity).currentDestination?.id == R.id.editProfileFragment }
        assertTrue(waitFor(activity, "4321"))
    }

    @Test
    fun `the marketing switches are saved on the backend`() {
        val (activity, _) = openProfile()
        tap(activity, "Marketing push")
        waitUntil { backendProfile().marketingPushAccepted == true }
        tap(activity, "Marketing email")
        waitUntil { backendProfile().marketingEmailAccepted == true }
    }

    @Test
    fun `log out from the profile menu signs the parent out`() {
        val (activity, _) = openProfile()
        // The profile menu is added once the screen has checked the sign-in.
        assertTrue(AppStart.settle(Duration.ofSeconds(10)) { shadowOf(activity).clickMenuItem(R.id.log_out) })
        val back = AppStart.settle(Duration.ofSeconds(20)) { navController(activity).currentDestination?.id == R.id.parentCorner }
        assertTrue("at ${navController(activity).currentDestination}", back)
        assertEquals(false, ask { koin<ObserveIsUserLoggedIn>()().first() })
        openDrawer(activity)
        assertTrue(waitFor(activity, "Sign in"))
    }

    @Test
    fun `delete account removes the account from the backend`() {
        val (activity, email) = openProfile()
        tap(activity, "Delete account")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete).performClick()
        waitUntil { ask { koin<ObserveIsUserLoggedIn>()().first() } == false }
        assertTrue(ask { koin<LoginUser>()(Email(email), Password("secret-pass-1")) } is Failure)
    }
}
