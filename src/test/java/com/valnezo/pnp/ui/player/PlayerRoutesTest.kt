package com.valnezo.pnp.ui.player

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.valnezo.pnp.R
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.ui.myCreations.verdictUpdate.VerdictUpdatePlayerActivity
import com.valnezo.pnp.ui.store.StoreUi
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Where a creation opens from My creations, by its kind: a multi-device video's call to place, an Italian account's Kinder video. */
class PlayerRoutesTest : WithBackend() {

    @Before
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())

    @After
    fun resetLanguage() {
        // The app keeps its language in a process-wide cache and the JVM default.
        LocaleManager.cachedInMemory = null
        Locale.setDefault(Locale.US)
    }

    @Test
    fun `a verdict update made from its store card opens the call to place, its player keeps a way back to it, and the verdict-update player places the call to the number given while its start video plays, then plays the answer and the interrupt`() {
        signUp()
        val activity = AppStart.open()
        StoreUi.videoCard(activity, "Verdict update call").performClick()
        AppStart.awaitDestination(activity, R.id.dynamicForm)
        AppStart.type(activity, "First name", "Mia")
        AppStart.click(activity, R.id.selectInput)
        AppStart.tap(activity, "Nice")
        AppStart.shown<View>(activity, R.id.termsCheckbox).performClick()
        AppStart.click(activity, R.id.nextButton)
        AppStart.awaitDestination(activity, R.id.parentCorner)

        openNewestCreation(activity)
        AppStart.awaitDestination(activity, R.id.scheduleCall)
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.awaitDestination(activity, R.id.player)
        AppStart.shown<View>(activity, R.id.multiDeviceInfo)
        AppStart.click(activity, R.id.placeCallBarrier)
        AppStart.awaitDestination(activity, R.id.scheduleCall)

        // The number given, the player hands the call to the verdict-update player, which places it when its time comes
        AppStart.type(activity, R.id.phoneNumber, "2025550143")
        AppStart.click(activity, R.id.callButton)
        var started: Intent? = null
        AppStart.await("the verdict-update player starts") { shadowOf(activity).nextStartedActivityForResult?.also { started = it.intent } != null }
        val verdictPlayer = Robolectric.buildActivity(VerdictUpdatePlayerActivity::class.java, started).setup().get()
        val video = AppStart.views(verdictPlayer.window.decorView).filterIsInstance<StyledPlayerView>().single().player!!
        assertNotNull(video.currentMediaItem)
        // Played as on a phone: the start video is still playing when the call reaches the stand-in, whose call then
        // steps to ANSWERED and COMPLETED.
        playInRealTime("the call is placed or the screen closes") { verdictPlayer.isFinishing || backend.phoneNumbers().isNotEmpty() }
        assertFalse("the screen closed before the call", verdictPlayer.isFinishing)
        assertEquals(listOf("2025550143"), backend.phoneNumbers())
        playInRealTime("the answered video plays, muted") { video.volume == 0f && video.isPlaying }
        playInRealTime("the interrupt video plays with its sound back") { video.volume == 1f && video.isPlaying }
        playInRealTime("the end of the interrupt video closes the screen") { verdictPlayer.isFinishing }
    }

    /** Runs the app's clock at the pace of real time, in which the stand-in steps its calls, until [done] holds (bounded). */
    private fun playInRealTime(what: String, done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (!done()) {
            if (System.nanoTime() > end) throw AssertionError(what)
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun `an Italian account's Kinder video asks for the account's Kinder details before it opens`() {
        // What the app-language screen runs for Italian.
        AppStart.onWorker { koin<LocaleManager>().saveLocale(Locale.ITALY) }
        signUp()
        AppStart.onWorker { createFor("Leo", scenario = 408) }
        val activity = AppStart.open()
        openNewestCreation(activity)
        AppStart.awaitDestination(activity, R.id.kinderCompleteModal)
    }
}
