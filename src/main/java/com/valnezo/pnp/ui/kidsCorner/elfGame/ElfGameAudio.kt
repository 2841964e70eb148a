/*
 * Plays looping background music through ExoPlayer and two short gift sound effects through a
 * SoundPool. Music is prepared at construction and then driven by playWhenReady toggles and seeks.
 * Effects play only after their load callback reports success. release frees both players.
 */
package com.valnezo.pnp.ui.kidsCorner.elfGame

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import androidx.compose.runtime.internal.StabilityInferred
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import com.valnezo.pnp.R

@StabilityInferred(parameters = 0)
class ElfGameAudio(context: Context) {

    /**
     * Preparing here means startMusic only has to seek and set playWhenReady; REPEAT_MODE_ALL
     * loops the single track.
     */
    private val musicPlayer: ExoPlayer = ExoPlayer.Builder(context).build().apply {
        setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.elf_game_background_music)))
        repeatMode = Player.REPEAT_MODE_ALL
        prepare()
    }

    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(MAX_STREAMS)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    /**
     * load is asynchronous; the returned ids are matched against sampleId in the listener below.
     */
    private val caughtSoundId: Int = soundPool.load(context, R.raw.elf_game_gift_caught, 1)
    private val brokenSoundId: Int = soundPool.load(context, R.raw.elf_game_gift_broken, 1)
    /**
     * Both flags are set only from the load-complete listener, and play requests made before then
     * are dropped, not queued.
     */
    private var caughtReady = false
    private var brokenReady = false

    init {
        // Status 0 means success, so a failed load leaves its flag false and that sound never
        // plays.
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            if (status == 0) {
                when (sampleId) {
                    caughtSoundId -> caughtReady = true
                    brokenSoundId -> brokenReady = true
                }
            }
        }
    }

    fun startMusic() {
        // Seeking to 0 first makes every start replay from the beginning, unlike resumeMusic.
        musicPlayer.seekTo(0)
        musicPlayer.playWhenReady = true
    }

    fun pauseMusic() {
        musicPlayer.playWhenReady = false
    }

    fun resumeMusic() {
        musicPlayer.playWhenReady = true
    }

    fun stopMusic() {
        musicPlayer.playWhenReady = false
        musicPlayer.seekTo(0)
    }

    /**
     * A rate such as MEDIUM's 1.40 plays the music 40 percent faster.
     */
    fun setMusicRate(rate: Float) {
        musicPlayer.playbackParameters = PlaybackParameters(rate)
    }

    fun playGiftCaught() {
        if (caughtReady) {
            // The arguments are full left and right volume, priority 1, no loop and normal rate.
            soundPool.play(caughtSoundId, 1f, 1f, 1, 0, 1f)
        }
    }

    fun playGiftBroken() {
        if (brokenReady) {
            soundPool.play(brokenSoundId, 1f, 1f, 1, 0, 1f)
        }
    }

    fun release() {
        musicPlayer.release()
        soundPool.release()
    }

    companion object {
        /**
         * Caps how many effect streams the SoundPool plays at once.
         */
        private const val MAX_STREAMS = 4
    }
}
