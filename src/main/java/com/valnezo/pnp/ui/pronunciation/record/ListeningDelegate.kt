/*
 * Plays a recorded file and switches the view state between Recorded and Listening. When playback
 * completes or onStop is called, the Recorded state saved in Listening is restored.
 */
package com.valnezo.pnp.ui.pronunciation.record

import com.valnezo.pnp.audioplayer.AudioPlayer
import com.valnezo.pnp.state.StateStore
import java.time.Instant

class ListeningDelegate(
    private val now: () -> Instant,
    private val player: AudioPlayer,
    private val stateStore: StateStore<RecordPronunciationViewState>
) {
    fun onListenClick() {
        // Registered before playback starts. A completion that arrives after the state has already
        // left Listening changes nothing.
        player.setOnCompletionListener {
            stateStore.setState {
                when (it) {
                    is RecordPronunciationViewState.Listening -> it.previousState
                    else -> it
                }
            }
        }
        stateStore.setState {
            // Listening can only start from Recorded; any other state throws.
            check(it is RecordPronunciationViewState.Recorded)
            player.play(it.file)
            RecordPronunciationViewState.Listening(now(), it)
        }
    }

    fun onStop() {
        stateStore.setState {
            when (it) {
                is RecordPronunciationViewState.Listening -> {
                    // The player is stopped only while listening; in other states onStop does
                    // nothing.
                    player.stop()
                    it.previousState
                }
                else -> it
            }
        }
    }
}
