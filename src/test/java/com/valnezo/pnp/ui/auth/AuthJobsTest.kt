/*
 * Walks the sign-up, sign-in, password reset, Google sign-in and sign-out screens through the
 * running app, using AppStart's helpers, against the backend that WithBackend provides. Most tests
 * reach the login screen through openLogin and enter an e-mail with continueWith. The screen that
 * the backend's answer leads to shows whether the account exists: createAccount for a new e-mail,
 * password for a known one. Being signed in is judged by signedIn, which reads the profile e-mail
 * stored in the local database. The e-mail flows finish at acceptTermsGate.
 */
package com.valnezo.pnp.ui.auth

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.AutoCompleteTextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.valnezo.pnp.Database
import com.valnezo.pnp.R
import com.valnezo.pnp.data.configuration.ObservePromptMarketingEmail
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.WithBackend
import io.grpc.StatusRuntimeException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import ugm.sdk.pnp.user.v1.UserProto
import ugm.sdk.pnp.user.v1.UserServiceGrpc

/**
 * Signing up, in and out: the age gate, e-mail sign-up and sign-in, the password reset request, Google
 * sign-in and the sign-out, from the program's start against the stand-in backend.
 */
class AuthJobsTest : WithBackend() {

    /**
     * A missing profile row and a null e-mail both give "", and the tests treat that value as
     * signed out.
     */
    private fun signedIn() = AppStart.koin<Database>().profileQueries
        .selectContactInfo { _, email -> email?.value.orEmpty() }.executeAsOneOrNull().orEmpty()

    /** Opens the program and its login screen (as the drawer's sign-in does past the age gate). */
    private fun openLogin(): FragmentActivity {
        val activity = AppStart.open()
        // Navigates straight to the login, skipping the drawer and the age gate, which the
        // age-gate test covers on its own.
        AppStart.navController(activity).navigate(R.id.login)
        AppStart.awaitDestination(activity, R.id.loginMethod)
        return activity
    }

    /** Enters [email] on the login screen and continues to the screen the backend's answer leads to. */
    private fun continueWith(activity: FragmentActivity, email: String, next: Int) {
        AppStart.type(activity, R.id.email, email)
        AppStart.click(activity, R.id.btnContinue)
        AppStart.awaitDestination(activity, next)
    }

    @Test
    fun `the age gate lets only those over 13 on to the login`() {
        val activity = AppStart.open()
        // Enters through the drawer's sign-in item, so the age dialog comes first; Ok starts out
        // disabled before any age is picked.
        activity.findViewById<View>(R.id.drawer_menu_item_sign_in).performClick()
        val ages = AppStart.shown<AutoCompleteTextView>(activity, R.id.ageEditText)
        assertFalse(AppStart.find<View>(activity, R.id.ok)!!.isEnabled)

        // Picking the first age option must keep Ok disabled and show the not-eligible text.
        ages.onItemClickListener.onItemClick(null, ages, 0, 0)
        assertFalse(AppStart.find<View>(activity, R.id.ok)!!.isEnabled)
        assertTrue(AppStart.find<View>(activity, R.id.notEligibleText) != null)
        // The option at index 2 is accepted, so Ok can be clicked and leads on to the login method
        // screen.
        ages.onItemClickListener.onItemClick(null, ages, 2, 0)
        AppStart.click(activity, R.id.ok)

        AppStart.awaitDestination(activity, R.id.loginMethod)
    }

    @Test
    fun `an e-mail sign-up offers the newsletter, makes the account and meets the terms gate the backend asks for`() {
        val activity = openLogin()
        // An e-mail the backend does not know must lead to the createAccount screen.
        continueWith(activity, "new@example.com", R.id.createAccount)

        // The newsletter choice follows the stored config flag, which comes with the screen's start
        assertEquals(true, AppStart.koin<ObservePromptMarketingEmail>()())
        // Gives the screen a second to show the newsletter checkbox that the flag asks for.
        AppStart.settle(Duration.ofSeconds(1))
        assertTrue(AppStart.find<View>(activity, R.id.newsletterConsentCheckBox) != null)
        AppStart.type(activity, R.id.name, "Nia")
        AppStart.type(activity, R.id.password, "secret123")
        AppStart.click(activity, R.id.createAccount)

        acceptTermsGate(activity, "new@example.com")
        // After the terms, waits 3 s and then checks that the app stayed at the parent corner
        // rather than moving on.
        AppStart.settle(Duration.ofSeconds(3))
        assertEquals(R.id.parentCorner, AppStart.destination(activity))
        // Asks the backend directly over gRPC whether the e-mail now has an account, so the check
        // does not rest on the app's own state.
        val registered = AppStart.onBackend(backend) {
            UserServiceGrpc.newBlockingStub(it).checkEmailRegistered(
                UserProto.CheckEmailRegisteredRequest.newBuilder().setEmail("new@example.com").build(),
            ).registered
        }
        assertTrue(registered)
    }

    @Test
    fun `an e-mail sign-in refuses a wrong password, then signs in with the right one`() {
        // The account exists before the app opens, so the e-mail leads to the password screen
        // instead of sign-up.
        createAccount("pat@example.com", "secret123", "Pat")
        val activity = openLogin()
        continueWith(activity, "pat@example.com", R.id.password)

        val refused = activity.getString(R.string.error_password_invalid_lbl)
        // Two wrong tries in a row: each refusal is dismissed and awaited gone, so the next try's
        // awaitText can only match a new refusal.
        for (wrong in listOf("wrongpass1", "wrongpass2")) {
            AppStart.type(activity, R.id.password, wrong)
            AppStart.click(activity, R.id.submit)
            AppStart.awaitText(activity, refused)
            ShadowDialog.getLatestDialog().dismiss()
            AppStart.await("the refusal closed") { !AppStart.shows(activity, refused) }
        }
        // Neither wrong try may have stored a signed-in profile.
        assertEquals("", signedIn())
        AppStart.type(activity, R.id.password, "secret123")
        AppStart.click(activity, R.id.submit)

        acceptTermsGate(activity, "pat@example.com")
    }

    /** Waits until [email] is signed in and the backend's terms gate is shown, accepts the terms there, then waits for the parent corner. */
    private fun acceptTermsGate(activity: FragmentActivity, email: String) {
        // Both conditions must hold together, so neither a sign-in without the gate nor the gate
        // before the sign-in passes.
        AppStart.await("signed in, at the terms gate") { signedIn() == email && AppStart.destination(activity) == R.id.termsOfUseDialog }
        AppStart.shown<View>(activity, R.id.termsSwitch).performClick()
        AppStart.click(activity, R.id.continueTerms)
        AppStart.awaitDestination(activity, R.id.parentCorner)
    }

    @Test
    fun `a forgotten password is reset by the backend and the screen says so`() {
        createAccount("rex@example.com", "secret123", "Rex")
        val activity = openLogin()
        continueWith(activity, "rex@example.com", R.id.password)

        AppStart.click(activity, R.id.passwordForgotten)

        AppStart.awaitText(activity, activity.getString(R.string.password_confirm_txt))
    }

    @Test
    fun `Google sign-in hands the chosen account to the sign-in service, and the screen recovers from its answer`() {
        val activity = openLogin()

        AppStart.click(activity, R.id.btnGoogle)
        // The click must start Google's SignInHubActivity for a result; the test then answers that
        // request itself with an account, as the account picker would.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, signIn.intent.component!!.className)
        val account = GoogleSignInAccount.fromAccount(Account("gus@gmail.example", "com.google"))
        // The account travels under the "googleSignInAccount" extra of an OK result sent back for
        // the same intent.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        // The sign-in service's stand-in answers that it is not available
        AppStart.await("its answer shows and the buttons work again") {
            AppStart.shownTexts(activity).any { it.contains("not available") } && AppStart.find<View>(activity, R.id.btnGoogle)!!.isEnabled
        }
        assertEquals("", signedIn())
    }

    @Test
    fun `signing out ends the session on the device and on the backend`() {
        val token = createAccount("sam@example.com", "secret123", "Sam")
        // The account is created and its terms accepted before the app starts, so the link sign-in
        // below does not meet the terms gate.
        acceptTerms(token)
        // Opens the app through a link that carries the refresh token, signing in without the
        // login screens.
        val activity = AppStart.open(AppStart.link("santa-app?refreshToken=$token"))
        AppStart.await("signed in") { signedIn() == "sam@example.com" }
        AppStart.navController(activity).navigate(R.id.editProfileFragment)
        AppStart.awaitDestination(activity, R.id.editProfileFragment)

        // Delivers the log-out item as the options panel would on a tap.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.log_out))

        AppStart.await("signed out on the device") { signedIn() == "" }
        // Calling backendUser with the old token must now throw a gRPC StatusRuntimeException; a
        // normal answer leaves refused null and fails the assert.
        val refused = runCatching { backendUser(token) }.exceptionOrNull()
        assertTrue("the backend still knows the session", refused is StatusRuntimeException)
        // After sign-out the app must have left the profile editor.
        assertNotEquals(R.id.editProfileFragment, AppStart.destination(activity))
    }
}
