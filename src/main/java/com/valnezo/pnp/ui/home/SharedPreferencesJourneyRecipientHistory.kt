/*
 * Stores a per-user boolean in SharedPreferences recording that a journey had a recipient;
 * markHadRecipient reads the flag first and writes only when it is still false.
 */
package com.valnezo.pnp.ui.home

import android.content.SharedPreferences
import com.valnezo.pnp.UserId

class SharedPreferencesJourneyRecipientHistory(
    private val sharedPreferences: SharedPreferences
) : JourneyRecipientHistory {

    override fun hasHadRecipient(userId: UserId?): Boolean =
        sharedPreferences.getBoolean(key(userId), false)

    override fun markHadRecipient(userId: UserId?) {
        if (hasHadRecipient(userId)) return
        val editor = sharedPreferences.edit()
        editor.putBoolean(key(userId), true)
        editor.apply()
    }

    /**
     * A null userId falls back to one shared "unknown" key, so every caller without a user shares
     * a single flag.
     */
    private fun key(userId: UserId?): String =
        KEY_PREFIX + (userId?.value ?: UNKNOWN_USER)

    companion object {
        private const val KEY_PREFIX = "journey_had_recipient_"
        private const val UNKNOWN_USER = "unknown"
    }
}
