/*
 * Runs a memory card-matching game. init loads the asset URLs and the stored best time, then shows
 * the start dialog and plays the start sound. Starting a game deals twelve cards from six distinct
 * random image ids, each used twice, and a coroutine ticks the elapsed seconds. onCardClicked
 * holds one card face up until a second tap, then scores a match or flips a mismatch back, and
 * when every card is matched it saves a better time and shows the congratulation dialog. Effect
 * sounds go through one volatile slot that a background thread polls, so they play only after init
 * has started that thread; onCleared stops the jobs and releases the players.
 */
package com.valnezo.pnp.ui.kidsCorner.memoryGame

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaPlayer
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnezo.pnp.R
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.ui.helpers.timberError
import com.valnezo.pnp.ui.helpers.timberInfo
import java.util.Locale
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MemoryGameViewModel(
    private val application: Application,
    private val cachingGetAssetUrls: CachingGetAssetUrls
) : ViewModel() {

    /**
     * Single source of UI state; every change is made through update with copy, so fields a step
     * doesn't name keep their values.
     */
    private val _state = MutableStateFlow(MemoryGameState())
    val state: StateFlow<MemoryGameState> = _state.asStateFlow()
    /**
     * With no replay or buffer, an emission made while nothing collects is dropped.
     */
    private val _gameStartedEvent = MutableSharedFlow<Unit>()
    val gameStartedEvent: SharedFlow<Unit> = _gameStartedEvent.asSharedFlow()

    private var timerJob: Job? = null
    private var clickUnlockJob: Job? = null
    /**
     * Set for 500 ms after each accepted tap, so rapid taps can't turn up a third card while a
     * pair is being judged.
     */
    private var clickLocked = false

    private var startSoundPlayer: MediaPlayer? = null

    /**
     * One-slot mailbox written on the main thread and read by the sound thread; a newer request
     * overwrites one that hasn't been played yet.
     */
    @Volatile
    private var pendingSoundFile: Int? = null
    private var soundThread: Thread? = null
    /**
     * Synchronized because completion listeners and stopAllSounds both change it.
     */
    private val activePlayers = mutableSetOf<MediaPlayer>()
    private val isSoundWorking = AtomicBoolean(true)

    private val sharedPreferences: SharedPreferences = application.getSharedPreferences(
        PREFERENCE_FILE_KEY, Context.MODE_PRIVATE
    )

    fun init() {
        startSoundThread()
        viewModelScope.launch {
            val assetUrls = cachingGetAssetUrls()
            // 0 means no best time has been saved yet.
            val bestTime = sharedPreferences.getInt(MEMORY_GAME, 0)
            _state.update {
                it.copy(
                    bestTime = bestTime,
                    showStartDialog = true,
                    assetUrls = assetUrls
                )
            }
            playStartSound()
        }
    }

    fun onStartClicked() {
        stopStartSound()
        _state.update { it.copy(showStartDialog = false) }
        startGame()
    }

    fun onReplayClicked() {
        _state.update { it.copy(showCongratulationDialog = false) }
        resetGame()
        startGame()
    }

    fun onQuitRequested() {
        _state.update { it.copy(showCongratulationDialog = false) }
    }

    // Card state values: 1 = turned up and waiting for its pair, 2 = matched.
    fun onCardClicked(cardIndex: Int) {
        val currentState = _state.value
        if (!currentState.isGameStarted) return
        val cards = currentState.cards.toMutableList()
        val card = cards[cardIndex]
        // Matched cards, face-up cards and taps inside the lock window are ignored before any
        // state changes.
        if (card.state == 2 || card.isFlipped || clickLocked) return
        clickLocked = true
        clickUnlockJob?.cancel()
        clickUnlockJob = viewModelScope.launch {
            delay(500)
            clickLocked = false
        }

        // -1 means no card is waiting, so this tap is the first of a pair.
        val firstFlippedIndex = cards.indexOfFirst { it.state == 1 }
        if (firstFlippedIndex == -1) {
            cards[cardIndex] = card.copy(isFlipped = true, state = 1)
            playSound(SOUND_FLIP)
            _state.update { it.copy(cards = cards) }
        } else {
            val firstCard = cards[firstFlippedIndex]
            // Same image, e.g. both id 7: both become state 2 and stay face up.
            if (firstCard.imageId == card.imageId) {
                cards[firstFlippedIndex] = firstCard.copy(state = 2)
                cards[cardIndex] = card.copy(isFlipped = true, state = 2)
                playSound(SOUND_SUCCESS)
                // Counts matched pairs, so a finished game scores 6.
                val newScore = currentState.currentScore + 1
                _state.update { it.copy(cards = cards, currentScore = newScore) }
                if (cards.all { it.state == 2 }) {
                    onGameComplete()
                }
            } else {
                // Both cards show face up with state 0, so neither is taken as the waiting card
                // before the delayed reset.
                cards[firstFlippedIndex] = firstCard.copy(state = 0)
                cards[cardIndex] = card.copy(isFlipped = true, state = 0)
                playSound(SOUND_FLIP)
                _state.update { it.copy(cards = cards) }
                // This job is not tracked, so it still runs after a replay and writes to these
                // indices on the new board. Within one game, it reads it.cards at reset time, so
                // taps on other cards after the 500 ms unlock are kept.
                viewModelScope.launch {
                    delay(800)
                    _state.update {
                        it.copy(
                            cards = it.cards.toMutableList().apply {
                                this[firstFlippedIndex] = this[firstFlippedIndex].copy(
                                    isFlipped = false,
                                    state = 0
                                )
                                this[cardIndex] = this[cardIndex].copy(isFlipped = false)
                            }
                        )
                    }
                }
            }
        }
    }

    fun pauseTimer() {
        // currentTime is left as is, so the shown time freezes while paused.
        timerJob?.cancel()
        timerJob = null
    }

    fun resumeTimer() {
        // A finished game is not restarted, because its congratulation dialog is still up.
        if (_state.value.isGameStarted && !_state.value.showCongratulationDialog) {
            // Counting restarts from the stored whole seconds: a pause at 2.7 s with currentTime 2
            // shows 3 one second after resuming, so part-seconds are lost.
            startTimer(_state.value.currentTime)
        }
    }

    private fun onGameComplete() {
        timerJob?.cancel()
        val finalTime = _state.value.currentTime
        val currentBestTime = _state.value.bestTime
        // Keeps the old best unless the new time is faster. Best 0 and final 45 gives 45. Best 40
        // and final 45 keeps 40. Best 40 and final 30 gives 30. A final time of 0, finished inside
        // the first second, never replaces it.
        val newBestTime = if (finalTime == 0 || (currentBestTime != 0 && finalTime >= currentBestTime)) {
            currentBestTime
        } else {
            finalTime
        }
        if (newBestTime != currentBestTime) {
            // Preferences are written only when the record improves.
            sharedPreferences.edit {
                putInt(MEMORY_GAME, newBestTime)
            }
        }
        _state.update {
            it.copy(
                bestTime = newBestTime,
                showCongratulationDialog = true
            )
        }
    }

    private fun startGame() {
        viewModelScope.launch { _gameStartedEvent.emit(Unit) }
        // Six distinct ids from 1 to 16, doubled below to fill the twelve cells.
        val randomImages = getRandomImageIds(6, TOTAL_IMAGES)
        val tableImages = buildRandomTable(randomImages)
        val cards = tableImages.mapIndexed { index, imageId -> MemoryCard(index, imageId) }
        _state.update {
            it.copy(
                isGameStarted = true,
                cards = cards,
                currentScore = 0,
                currentTime = 0,
                showStartDialog = false,
                showCongratulationDialog = false
            )
        }
        // Starts from 0 to match the currentTime reset above.
        startTimer(0)
    }

    private fun resetGame() {
        timerJob?.cancel()
        timerJob = null
    }

    private fun startTimer(fromTime: Int) {
        // Cancelling first keeps only one ticker, so seconds aren't counted twice.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            var elapsedTime = 0
            while (true) {
                // The first tick lands one second after start, so currentTime reads fromTime + 1
                // at that point.
                delay(1000)
                elapsedTime++
                _state.update { it.copy(currentTime = fromTime + elapsedTime) }
            }
        }
    }

    /**
     * Each id appears twice before shuffling, e.g. [3, 7] becomes a shuffled [3, 7, 3, 7].
     */
    private fun buildRandomTable(imageIds: List<Int>): List<Int> =
        (imageIds + imageIds).shuffled()

    private fun getRandomImageIds(count: Int, max: Int): List<Int> {
        val rnd = Random()
        val selected = mutableListOf<Int>()
        // Draws from 1..max and discards repeats until count distinct ids are collected.
        while (selected.size < count) {
            val randomInt = rnd.nextInt(max) + 1
            if (!selected.contains(randomInt)) selected.add(randomInt)
        }
        return selected
    }

    private fun startSoundThread() {
        isSoundWorking.set(true)
        soundThread = Thread {
            // Polls every 50 ms until stopAllSounds clears the flag; only the latest request in
            // each interval is played.
            while (isSoundWorking.get()) {
                pendingSoundFile?.let {
                    // The slot is cleared before playback, so a request made while this sound
                    // starts is picked up on the next poll.
                    pendingSoundFile = null
                    playItemSound(it)
                }
                try {
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    // An interrupt ends the loop as well as the flag does.
                    break
                }
            }
        }
        try {
            soundThread?.start()
        } catch (e: IllegalStateException) {
            timberError { "error message : ${e.message}" }
        }
    }

    private fun playItemSound(fileId: Int) {
        // If the resource can't be loaded, the request is skipped silently.
        val mediaPlayer = MediaPlayer.create(application, fileId) ?: return
        // Each player removes itself from the set and frees itself when done, so finished effects
        // don't pile up.
        mediaPlayer.setOnCompletionListener { player ->
            synchronized(activePlayers) { activePlayers.remove(player) }
            player.reset()
            player.release()
        }
        mediaPlayer.start()
        synchronized(activePlayers) { activePlayers.add(mediaPlayer) }
    }

    private fun playSound(soundId: Int) {
        timberInfo { "play soundId = $soundId" }
        // Maps SOUND_FLIP or SOUND_SUCCESS to its raw resource.
        pendingSoundFile = SOUND_FILES[soundId]
    }

    private fun playStartSound() {
        startSoundPlayer = MediaPlayer.create(application, R.raw.memo_start)
        startSoundPlayer?.start()
        // Clearing the reference on completion makes a later stopStartSound do nothing for a sound
        // that already ended.
        startSoundPlayer?.setOnCompletionListener { player ->
            player.reset()
            player.release()
            startSoundPlayer = null
        }
    }

    private fun stopStartSound() {
        startSoundPlayer?.apply {
            try {
                // Every branch ends in release, so the player is freed even when stop throws.
                if (isPlaying) stop()
                release()
            } catch (e: IllegalStateException) {
                timberError(e) { "MediaPlayer in invalid state while stopping start sound" }
                release()
            } catch (e: Exception) {
                timberError(e) { "Unexpected error stopping start sound" }
                release()
            }
            startSoundPlayer = null
        }
    }

    private fun stopAllSounds() {
        // The sound thread sees this within one 50 ms poll and exits.
        isSoundWorking.set(false)
        synchronized(activePlayers) {
        activePlayers.forEach { player ->
            try {
                if (player.isPlaying) player.stop()
            } catch (e: IllegalStateException) {
                timberError(e) { "MediaPlayer in invalid state while stopping active sound" }
            } catch (e: Exception) {
                timberError(e) { "Unexpected error stopping active sound" }
            }
            // Release runs after the try blocks, whether stopping succeeded or failed.
            player.release()
        }
        activePlayers.clear()
        }
        stopStartSound()
    }

    override fun onCleared() {
        super.onCleared()
        timerJob?.cancel()
        clickUnlockJob?.cancel()
        stopAllSounds()
    }

    companion object {
        private const val PREFERENCE_FILE_KEY = "com.valnezo.pnp.util" + "PREFERENCE_FILE_KEY"
        private const val MEMORY_GAME = "com.valnezo.pnp.util" + ".MEMORY_GAME"
        private const val SOUND_FLIP = 0
        private const val SOUND_SUCCESS = 1
        private val SOUND_FILES = intArrayOf(
            R.raw.card_flip,
            R.raw.memory_game_success_sound
        )

        /**
         * Twelve cells hold six pairs, the count startGame deals.
         */
        const val CELLS_COUNT = 12
        private const val TOTAL_IMAGES = 16

        /**
         * Whole seconds to minutes and seconds, e.g. 125 gives "02:05"; minutes aren't capped at
         * 59.
         */
        fun formatTime(time: Int): String {
            val min = time / 60
            val sec = time % 60
            return String.format(Locale.ENGLISH, "%02d:%02d", min, sec)
        }
    }
}
