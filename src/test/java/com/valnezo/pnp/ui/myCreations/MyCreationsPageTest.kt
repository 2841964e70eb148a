/*
 * Covers My creations and the player reached from it. Each test signs up, makes videos through
 * createFor on a worker, opens the app and reaches a video with PlayerUi.openFromMyCreations. It
 * checks the list rows, the upsell and rating prompts shown on leaving a played video, e-mail
 * sharing against the backend's record of sent e-mails, the reaction recorder's help page and the
 * Kinder details modal. A test WorkManager is set up before every test.
 */
package com.valnezo.pnp.ui.myCreations

import android.Manifest
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.valnezo.pnp.R
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.myCreationsUpsell.UpdateMyCreationsUpSell
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.AppStart.onWorker
import com.valnezo.pnp.start.AppStart.tap
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.ui.player.PlayerUi
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zendesk.support.guide.HelpCenterActivity

/** My creations lists the videos the parent has created; from there a video is watched, sent by e-mail and reacted to. */
class MyCreationsPageTest : WithBackend() {

    /**
     * Initializes WorkManager for tests on the application context before each test.
     */
    @Before
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())

    @Test
    fun `created videos show in my creations`() {
        val (activity, _) = startSignedIn()
        onWorker {
            createFor("Emma")
            createFor("Leo")
        }
        tap(activity, "Creations")
        val rows = listOf("For Emma", "For Leo")
        // Texts are trimmed before matching, so whitespace around a row's label does not fail the
        // check.
        assertTrue(AppStart.settle(Duration.ofSeconds(20)) { AppStart.shownTexts(activity).map { it.trim() }.containsAll(rows) })
        assertFalse(activity.getString(R.string.item_no_videos_lbl) in AppStart.shownTexts(activity))
    }

    @Test
    fun `back from a watched video, My creations offers the premium upsell`() {
        signUp("watcher@example.com")
        onWorker { createFor("Leo") }
        val activity = AppStart.open()
        val player = PlayerUi.openFromMyCreations(activity, backend)

        // Playing for a second before back makes the leave happen from a playing video.
        PlayerUi.exoPlayer(player)!!.play()
        AppStart.settle(Duration.ofSeconds(1))
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.awaitDestination(activity, R.id.premiumVideoUpSellDialog)
    }

    @Test
    fun `a parent who does not enjoy the app and taps contact support gets the help center`() {
        signUp("unhappy@example.com")
        onWorker {
            createFor("Leo")
            // As stored after an earlier video's upsell: the next watched video asks for a rating.
            koin<UpdateMyCreationsUpSell>()(rateTurn = true)
        }
        val activity = AppStart.open()
        val player = PlayerUi.openFromMyCreations(activity, backend)
        PlayerUi.exoPlayer(player)!!.play()
        AppStart.settle(Duration.ofSeconds(1))
        activity.onBackPressedDispatcher.onBackPressed()

        AppStart.awaitText(activity, activity.getString(R.string.rating_prompt_tle))
        // Answering no to the rating prompt leads to the support offer tapped next.
        AppStart.tap(activity, activity.getString(R.string.general_no_lbl))
        AppStart.tap(activity, activity.getString(R.string.support_contact_tle))
        var started: Intent? = null
        // The intent is kept inside the wait because reading nextStartedActivity takes it off the
        // queue.
        AppStart.await("the help centre starts") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(HelpCenterActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun `a creation is sent by e-mail to two addresses, a bad address refused first`() {
        signUp("sender@example.com")
        val id = onWorker { createFor("Leo") }
        val activity = AppStart.open()
        PlayerUi.openFromMyCreations(activity, backend)
        AppStart.click(activity, R.id.playerShareButton)
        AppStart.click(activity, R.id.topShareSectionSendEmail)
        AppStart.awaitDestination(activity, R.id.shareByEmail)

        // All address fields share the input id; views returns them and the index picks one.
        fun field(index: Int) = AppStart.views(activity, R.id.input)[index] as EditText
        field(0).setText("leo-at-example")
        AppStart.click(activity, R.id.addEmail)
        AppStart.await("a second address field") { AppStart.views(activity, R.id.input).size == 2 }
        field(1).setText("ann@example.com")
        AppStart.click(activity, R.id.send)
        AppStart.awaitText(activity, activity.getString(R.string.error_email_invalid_lbl))
        // Nothing may be sent while any address is invalid, even though the second one is valid.
        assertEquals(emptyList<String>(), backend.sentEmails(id.value.toInt()))

        field(0).setText("leo@example.com")
        AppStart.click(activity, R.id.send)
        // The thank-you text is waited for before the backend's record is read.
        AppStart.shown<android.view.View>(activity, R.id.thankYouText)
        // Both addresses are expected, in the order their fields appear.
        assertEquals(listOf("leo@example.com", "ann@example.com"), backend.sentEmails(id.value.toInt()))
    }

    @Test
    fun `the reaction recorder's tips page opens`() {
        signUp("reactor@example.com")
        onWorker { createFor("Leo") }
        val application = ApplicationProvider.getApplicationContext<Application>()
        // Granted beforehand so that opening the recorder does not depend on a permission request.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = AppStart.open()
        PlayerUi.openFromMyCreations(activity, backend)

        AppStart.click(activity, R.id.reactionRecorderLayoutButton)
        AppStart.click(activity, R.id.help)
        AppStart.awaitDestination(activity, R.id.reactionRecorderHelp)
        AppStart.awaitText(activity, activity.getString(R.string.reaction_recorder_1_label))
    }

    @Test
    fun `an Italian account's Kinder video opens once the parent fills in the Kinder details it asks for`() {
        // What the app-language screen runs for Italian.
        onWorker { koin<LocaleManager>().saveLocale(Locale.ITALY) }
        try {
            signUp()
            onWorker { createFor("Leo", scenario = 408) }
            val activity = AppStart.open()
            openNewestCreation(activity)
            AppStart.awaitDestination(activity, R.id.kinderCompleteModal)

            AppStart.type(activity, R.id.completeModalLastName, "Rossi")
            AppStart.click(activity, R.id.completeModalDateInput)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The button must be enabled once both the last name and the date are set.
            AppStart.await("the dialog's button enabled") { AppStart.find<View>(activity, R.id.completeModalCta)?.isEnabled == true }
            AppStart.click(activity, R.id.completeModalCta)
            AppStart.awaitDestination(activity, R.id.player)
        } finally {
            // The app keeps its language in a process-wide cache and the JVM default.
            LocaleManager.cachedInMemory = null
            Locale.setDefault(Locale.US)
        }
    }
}
