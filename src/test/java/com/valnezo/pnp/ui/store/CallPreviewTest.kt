/*
 * Checks the call store's preview player through Robolectric's ShadowMediaPlayer. Each test
 * collects every player the app creates, registers the preview URL on the backend's HTTP port as
 * sixty seconds of media, and opens the calls tab. The first test taps preview buttons and reads
 * both the playback state and the drawable resource of each button, which switches between the
 * stop and speaker icons. The second closes the app and checks the state the preview's player is
 * left in.
 */
package com.valnezo.pnp.ui.store

import android.app.Activity
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.ui.store.itemList.StoreItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The call store's preview button plays the call's preview, moves to another card and stops on a second tap. */
class CallPreviewTest : WithBackend() {

    /**
     * Finds the call card by name through StoreUi.card, which scrolls to the card, and returns its
     * play button.
     */
    private fun preview(activity: Activity, title: String): ImageView =
        StoreUi.card(activity) { it is StoreItem.Call && it.name == title }.findViewById(R.id.playButton)

    /**
     * createdFromResId gives the resource the button's current drawable came from, which is how
     * the test tells the stop icon from the speaker icon.
     */
    private fun icon(activity: Activity, title: String) = shadowOf(preview(activity, title).drawable).createdFromResId

    @Test
    fun `a call's preview plays the stand-in's audio, follows the tapped card and stops on the playing one`() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // The listener runs for each MediaPlayer created after this line, so every player the app
        // creates is collected.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        // The stand-in's preview, known to the host's media player as a minute of sound.
        val audio = DataSource.toDataSource("http://127.0.0.1:${backend.httpPort}/media/placeholder.mp4")
        // The second argument, 0, is the preparation delay, so this source prepares at once.
        ShadowMediaPlayer.addMediaInfo(audio, ShadowMediaPlayer.MediaInfo(60_000, 0))
        // Playing means that some collected player of this source is STARTED, whether the app
        // creates a new player or reuses one.
        fun playing() = players.any { it.dataSource == audio && it.state == ShadowMediaPlayer.State.STARTED }
        val activity = AppStart.open()
        AppStart.shown<BottomNavigationView>(activity, R.id.bottomNavigation).selectedItemId = R.id.menu_item_calls
        AppStart.awaitText(activity, "Phone call")

        preview(activity, "Phone call").performClick()
        AppStart.await("the phone call's preview plays") { playing() && icon(activity, "Phone call") == R.drawable.ic_stop_button }

        // Tapping another card must move the stop icon to that card and put the speaker icon back
        // on the first card, while a player keeps playing.
        preview(activity, "Santa visit call").performClick()
        AppStart.await("the selection moves to the Santa visit call") {
            playing() && icon(activity, "Santa visit call") == R.drawable.ic_stop_button && icon(activity, "Phone call") == R.drawable.ic_speaker_store
        }

        // A second tap on the card that is playing must leave no player of this source STARTED.
        preview(activity, "Santa visit call").performClick()
        AppStart.await("the preview stops") { !playing() && icon(activity, "Santa visit call") == R.drawable.ic_speaker_store }
    }

    @Test
    fun `leaving the app releases the call store's preview player`() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val audio = DataSource.toDataSource("http://127.0.0.1:${backend.httpPort}/media/placeholder.mp4")
        ShadowMediaPlayer.addMediaInfo(audio, ShadowMediaPlayer.MediaInfo(60_000, 0))
        val activity = AppStart.open()
        AppStart.shown<BottomNavigationView>(activity, R.id.bottomNavigation).selectedItemId = R.id.menu_item_calls
        AppStart.awaitText(activity, "Phone call")
        preview(activity, "Phone call").performClick()
        AppStart.await("the preview plays") { players.any { it.dataSource == audio && it.state == ShadowMediaPlayer.State.STARTED } }

        AppStart.closeAll()
        // Exactly one player was created for this source, and after closeAll it must be in END,
        // the state that release leaves a shadow player in.
        assertEquals(listOf(ShadowMediaPlayer.State.END), players.filter { it.dataSource == audio }.map { it.state })
    }
}
