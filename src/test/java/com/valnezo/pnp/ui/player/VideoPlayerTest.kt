/*
 * Exercises the player screen against the stub backend. Each test signs up a user and creates a
 * video through the app's own use cases in signUpWithVideo, opens the player through PlayerUi or a
 * share link, and drives the screen's buttons and menu. Results are checked both on screen and on
 * the backend, through perso and kidsCorner, which read the creation back with GetPersoItem on a
 * worker. Paid features depend on the voucher redeemed at sign-up, and the download test also
 * inspects the shadow DownloadManager's requests.
 */
package com.valnezo.pnp.ui.player

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.getSystemService
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.fragments
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.AppStart.onWorker
import com.valnezo.pnp.start.AppStart.views
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getPersoId
import com.valnezo.pnp.ui.player.ShareVideoDialog.Companion.playerUrl
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A created video opens in the player (from My creations, and from its share link), which loads the stand-in's
 * placeholder, ready to play, and offers sharing, downloading, editing, deleting, the kids corner and upgrading.
 */
class VideoPlayerTest : WithBackend() {

    /**
     * Runs before every test, so each one opens the app with a test WorkManager already
     * initialised.
     */
    @Before
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())

    @Test
    fun `from My creations the player loads the placeholder and offers share, download and delete`() {
        signUpWithVideo("mia@example.com", voucher = "GIFT-YEAR")
        val activity = AppStart.open()
        val player = PlayerUi.openFromMyCreations(activity, backend)

        // openFromMyCreations has already waited for STATE_READY, so any shown text starting with
        // the processing label means the screen kept it after the video was ready.
        assertTrue("no processing text once READY", AppStart.shownTexts(activity).none { it.startsWith(activity.getString(R.string.player_processing_lbl)) })
        // With the GIFT-YEAR voucher the button shows the plain download label; the unpaid test
        // below expects the locked label instead.
        assertEquals(activity.getString(R.string.general_download_lbl), player.requireView().findViewById<TextView>(R.id.downloadLayoutButton).text.toString())
        val toolbar = views(player.requireView()).filterIsInstance<androidx.appcompat.widget.Toolbar>().first()
        assertTrue("delete in the menu", toolbar.menu.findItem(R.id.menu_item_delete_video).isVisible)
        player.requireView().findViewById<View>(R.id.playerShareButton).performClick()
        // The result of settle is asserted next instead of awaited, so a dialog that never opens
        // fails with the message below.
        val shared = AppStart.settle(Duration.ofSeconds(5)) { fragments(activity).any { it is ShareVideoDialog } }
        assertTrue("the share dialog opens", shared)
        val link = fragments(activity).filterIsInstance<ShareVideoDialog>().first().playerUrl
        assertTrue(link, link.matches(Regex("https://.+/player\\?token=[\\w-]+")))
    }

    @Test
    fun `a created video's share link opens it in the player`() {
        val id = signUpWithVideo("leo@example.com")
        // flatten runs on a worker, and its shareUrl must be set; the link then becomes the Uri
        // the app is opened with.
        val link = onWorker { flatten(id) }.shareUrl!!.value
        val activity = AppStart.open(Uri.parse(link))

        val player = PlayerUi.awaitPlayer(activity, backend)
        // The player opened from the link must hold the same PersoId that signUpWithVideo
        // returned.
        assertEquals(id, player.getPersoId())
        assertEquals(R.id.player, AppStart.destination(activity))
    }

    @Test
    fun `the kids-corner switch shows the creation in the kids corner and hides it again`() {
        val id = signUpWithVideo("kids-switch@example.com")
        val activity = AppStart.open()
        PlayerUi.openFromMyCreations(activity, backend)
        val switch = AppStart.shown<CompoundButton>(activity, R.id.kidsCornerSwitch)
        // A new creation starts out of the kids corner.
        assertFalse(switch.isChecked)

        switch.performClick()
        // Switchable(true) is read from the backend, so the click must reach the server and not
        // only flip the switch.
        AppStart.await("the stand-in shows it in the kids corner") { kidsCorner(id) == PersoDto.KidsCornerVisibility.Switchable(true) }
        AppStart.shown<View>(activity, R.id.goToKidsCornerButton)

        switch.performClick()
        AppStart.await("the stand-in hides it from the kids corner") { kidsCorner(id) == PersoDto.KidsCornerVisibility.Switchable(false) }
        // After the second click the go-to-kids-corner button must no longer be found.
        assertTrue(AppStart.find<View>(activity, R.id.goToKidsCornerButton) == null)
    }

    @Test
    fun `edit from the player reopens the form with the creation's answers and saves a change`() {
        signUp("player-editor@example.com")
        val id = onWorker {
            // Scenario 101 is created with firstname Tom and gift book; the casts fail the test
            // unless creation returns Created.
            val created = koin<CreatePerso.Factory>().create(ScenarioId(101))(mapOf("firstname" to "Tom", "gift" to "book"))
            ((created as Success).value as CreatePerso.Result.Created).details.persoId
        }
        val activity = AppStart.open()
        PlayerUi.openFromMyCreations(activity, backend)

        AppStart.menuAction(activity, R.id.menu_item_edit_video)
        AppStart.await("the creation's first name in the form") {
            AppStart.views(activity, R.id.textInput).any { (it as EditText).text.toString() == "Tom" }
        }
        AppStart.type(activity, "First name", "Tim")
        // The terms checkbox is clicked only if the form shows one.
        AppStart.views(activity, R.id.termsCheckbox).firstOrNull()?.performClick()
        AppStart.click(activity, R.id.nextButton)
        // The backend's recipient must change from Tom to Tim, so the edit saved the same creation
        // and did not make a new one.
        AppStart.await("the stand-in holds the change") { (perso(id) as? Success)?.value?.recipient?.value == "Tim" }
    }

    @Test
    fun `delete asks first, No keeps the creation and Yes removes it`() {
        val id = signUpWithVideo("player-deleter@example.com")
        val activity = AppStart.open()
        PlayerUi.openFromMyCreations(activity, backend)
        val warning = activity.getString(R.string.video_delete_warning_txt)

        AppStart.menuAction(activity, R.id.menu_item_delete_video)
        AppStart.awaitText(activity, warning)
        // No must close the warning without deleting: the creation still reads as Success, and the
        // screen stays on the player.
        AppStart.tap(activity, activity.getString(R.string.general_no_lbl))
        AppStart.settle(Duration.ofSeconds(2))
        assertFalse(AppStart.shows(activity, warning))
        assertTrue("kept on the stand-in", perso(id) is Success)
        assertEquals(R.id.player, AppStart.destination(activity))

        AppStart.menuAction(activity, R.id.menu_item_delete_video)
        AppStart.tap(activity, activity.getString(R.string.item_yes_delete_lbl))
        // After Yes the backend lookup must fail, and the app must go back to parentCorner.
        AppStart.await("removed from the stand-in") { perso(id) is Failure }
        AppStart.awaitDestination(activity, R.id.parentCorner)
    }

    @Test
    fun `unpaid, the locked download and the end card's Upgrade open carts and no payment is stored`() {
        signUpWithVideo("upgrader@example.com")
        val activity = AppStart.open()
        val player = PlayerUi.openFromMyCreations(activity, backend)
        assertEquals(activity.getString(R.string.disabled_passmodal_lbl), AppStart.shown<TextView>(activity, R.id.downloadLayoutButton).text.toString())
        // Unpaid, the download button shows the locked label, and clicking it must open a cart for
        // PAS09.
        assertEquals("PAS09", cartOpenedBy { AppStart.click(activity, R.id.downloadLayoutButton) })

        // The video plays to its end, where the end card offers the upgrade.
        PlayerUi.exoPlayer(player)!!.play()
        // The end card's upgrade opens a cart for SUB03, a different product from the download's.
        assertEquals("SUB03", cartOpenedBy { AppStart.click(activity, R.id.upgrade) })
        AppStart.settle(Duration.ofSeconds(1))
        // Opening carts must leave the google payment table empty; the one-second settle gives any
        // write time to land first.
        assertTrue("no payment stored", koin<Database>().googlePaymentQueries.selectGooglePaymentList().executeAsList().isEmpty())
    }

    @Test
    fun `with a pass, Download asks the stand-in for a download render and hands one request to the download service, not again when the player is shown again`() {
        val id = signUpWithVideo("downloader@example.com", voucher = "WELCOME-PASS")
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The write permission is granted up front, so the request can reach the shadow
        // DownloadManager, which counts what is enqueued.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val downloads = shadowOf(application.getSystemService<DownloadManager>())
        val activity = AppStart.open()
        PlayerUi.openFromMyCreations(activity, backend)

        AppStart.click(activity, R.id.downloadLayoutButton)
        AppStart.await("a download request") { downloads.requestCount > 0 }
        AppStart.settle(Duration.ofSeconds(3))
        // Three more seconds after the first request would catch a second one, so the count of
        // exactly one is meaningful.
        assertEquals(1, downloads.requestCount)
        val render = ((perso(id) as Success).value.type as PersoDto.Type.Video).download
        // The video type's download status must be Ready, meaning the click asked the backend for
        // a download render.
        assertTrue("a download render on the stand-in: $render", render is PersoDto.FlatteningStatus.Ready)
        val request = downloads.getRequest(downloads.requestCount - 1L)
        // The last request handed to DownloadManager must point at the Ready render's URL.
        assertEquals((render as PersoDto.FlatteningStatus.Ready).url.value, shadowOf(request).uri.toString())

        // Edit, then back to the player without a change: the download is not handed on again.
        AppStart.menuAction(activity, R.id.menu_item_edit_video)
        // Opening the editor and going back without a change must not hand the download on again.
        AppStart.awaitDestination(activity, R.id.dynamicForm)
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.await("the player again") { fragments(activity).any { it is VideoPlayerFragment && it.isResumed } }
        AppStart.settle(Duration.ofSeconds(3))
        // Still 1 after the player is shown again.
        assertEquals("download requests", 1, downloads.requestCount)
    }

    /**
     * Reads the creation from the backend through GetPersoItem on a worker: Success while it
     * exists, Failure after the delete.
     */
    private fun perso(id: PersoId) = onWorker { koin<GetPersoItem>()(id) }

    /**
     * Null when the lookup did not succeed.
     */
    private fun kidsCorner(id: PersoId) = (perso(id) as? Success)?.value?.kidsCornerVisibility

    /** A user (with the voucher's pass, if any) who made a video for a recipient, through the app's own use cases. */
    private fun signUpWithVideo(email: String, voucher: String? = null): PersoId {
        signUp(email)
        // A voucher is redeemed before the video is made, and anything other than Success with Ok
        // fails the test; the two tests that redeem use different codes.
        return onWorker {
            // A voucher is good once per stand-in.
            voucher?.let { code -> assertTrue(koin<RedeemCode>()(code).let { it is Success && it.value is RedeemCode.Results.Ok }) }
            // createFor makes the creation for Leo, and its PersoId is what this function returns.
            createFor("Leo")
        }
    }
}
