/*
 * Drives the first-name request flow through the app against the backend that WithBackend
 * provides. Each test taps through the side menu and the intro, types a name into R.id.firstName
 * and submits it with the keyboard's Next action, then waits for the pronunciation destination.
 * The first test reads the names in the pronunciation rows. The second signs up and redeems a code
 * on the worker, confirms that no pronunciation matches, records, submits, and checks what the
 * backend received. The steps must run in this order, because the request and submit controls are
 * checked as disabled until their confirmation is tapped.
 */
package com.valnezo.pnp.ui.pronunciation

import android.Manifest
import android.app.Application
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.natpryce.Success
import com.valnezo.pnp.R
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.AppStart.navController
import com.valnezo.pnp.start.AppStart.shown
import com.valnezo.pnp.start.AppStart.tap
import com.valnezo.pnp.start.AppStart.type
import com.valnezo.pnp.start.WithBackend
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Side menu → Request first name → Got it → a name → Next: the pronunciations the backend knows for it; when none
 * matches, the parent records the name and sends it to the backend.
 */
class RequestFirstNameTest : WithBackend() {

    @Test
    fun `a first name leads to its pronunciation list`() {
        // startSignedIn returns a pair, and only its activity is used here.
        val (activity, _) = startSignedIn()
        tap(activity, "Request first name")
        tap(activity, "Got it")
        type(activity, R.id.firstName, "Emma")
        // The name is submitted through the field's editor action, as the keyboard's Next key
        // would submit it.
        shown<EditText>(activity, R.id.firstName).onEditorAction(EditorInfo.IME_ACTION_NEXT)
        // settle gives a Boolean that must come out true within ten seconds, so the test fails if
        // the pronunciation screen never becomes the current destination.
        assertTrue(AppStart.settle(Duration.ofSeconds(10)) { navController(activity).currentDestination?.id == R.id.pronunciation })

        val list = shown<RecyclerView>(activity, R.id.pronunciationItems)
        // Rows are awaited for up to twenty seconds before being read.
        assertTrue(AppStart.settle(Duration.ofSeconds(20)) { list.childCount > 0 })
        // Only rows that are attached as children are read, so a matching name beyond the drawn
        // rows would not count.
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.pronunciation).text.toString() }
        assertTrue("Emma not among $names", "Emma" in names)
    }

    @Test
    fun `a name none of whose pronunciations matches is recorded and sent with its recording`() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // RECORD_AUDIO is granted up front on the shadow application, before the recording screen
        // is reached.
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        signUp("recorder@example.com")
        // The test goes on only if the code redeems to Success with Results.Ok. The account is set
        // up before the app is opened.
        AppStart.onWorker { assertTrue(koin<RedeemCode>()("GIFT-YEAR").let { it is Success && it.value is RedeemCode.Results.Ok }) }
        val activity = AppStart.open()
        AppStart.openDrawer(activity)
        tap(activity, "Request first name")
        tap(activity, "Got it")
        type(activity, R.id.firstName, "Emma")
        shown<EditText>(activity, R.id.firstName).onEditorAction(EditorInfo.IME_ACTION_NEXT)
        AppStart.awaitDestination(activity, R.id.pronunciation)

        val request = shown<View>(activity, R.id.requestNewName)
        // The request button must stay disabled until the parent confirms that none of the listed
        // pronunciations matches.
        assertFalse("request before none matches", request.isEnabled)
        shown<View>(activity, R.id.confirmNoneMatch).performClick()
        assertTrue(request.isEnabled)
        request.performClick()
        AppStart.awaitDestination(activity, R.id.recordPronunciation)

        AppStart.click(activity, R.id.start)
        // About one second of test time passes between start and stop.
        AppStart.settle(Duration.ofSeconds(1))
        AppStart.click(activity, R.id.stop)
        val submit = shown<View>(activity, R.id.submit)
        assertFalse("submit before audio correct", submit.isEnabled)
        shown<View>(activity, R.id.confirmAudioCorrect).performClick()
        // Unlike the request button, submit is awaited, so it may be enabled only after the
        // confirmation's effect arrives.
        AppStart.await("submit enabled") { submit.isEnabled }
        // The upload count is taken before submitting, so the last check can require exactly one
        // new file, whatever earlier tests uploaded.
        val files = backend.uploadedFiles()
        submit.performClick()

        AppStart.awaitDestination(activity, R.id.pronunciation)
        // The app sends the recording, then the name, in the background.
        AppStart.await("the stand-in holds the name") { backend.suggestedNames() == listOf("Emma") }
        assertEquals(files + 1, backend.uploadedFiles())
    }
}
