/*
 * Stores the elf game's best score in a private SharedPreferences file. Reads happen on the
 * caller's thread. Writes run on the IO dispatcher and happen only when the new score is higher
 * than the stored one.
 */
package com.valnezo.pnp.ui.kidsCorner.elfGame

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ElfGameViewModel(application: Application) : ViewModel() {

    private val sharedPreferences: SharedPreferences =
        application.getSharedPreferences(PREFERENCES_FILE_KEY, Context.MODE_PRIVATE)

    /**
     * Returns 0 when no score has been saved yet.
     */
    fun loadBestScore(): Int = sharedPreferences.getInt(BEST_SCORE_KEY, 0)

    // Only stores the score when it beats the one already saved.
    fun persistBestScore(bestScore: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Rereads the stored value inside the coroutine. With 40 stored, 35 or 40 is ignored
            // and 41 is written.
            if (bestScore > sharedPreferences.getInt(BEST_SCORE_KEY, 0)) {
                // The core-ktx edit block applies asynchronously by default rather than
                // committing.
                sharedPreferences.edit { putInt(BEST_SCORE_KEY, bestScore) }
            }
        }
    }

    private companion object {
        private const val PREFERENCES_FILE_KEY = "com.valnezo.pnp.utilPREFERENCE_FILE_KEY"
        private const val BEST_SCORE_KEY = "key_elf_game_best_score"
    }
}
