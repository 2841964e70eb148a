/*
 * Keeps one pending magic-link request in SharedPreferences as a normalized email plus a
 * timestamp. Each record overwrites the previous one. consume clears it only when the email
 * matches and the request is within the age limit.
 */
package com.valnezo.pnp.ui.auth

import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPreferencesMagicLinkRequests(
    private val sharedPreferences: SharedPreferences,
    private val now: () -> Long = System::currentTimeMillis,
) : MagicLinkRequests {
    override fun record(email: String) {
        sharedPreferences.edit {
            putString(KEY_EMAIL, email.normalized())
            putLong(KEY_REQUESTED_AT, now())
        }
    }

    override fun consume(email: String?): Boolean {
        val requestedEmail = sharedPreferences.getString(KEY_EMAIL, null) ?: return false
        // Matching ignores surrounding whitespace and case, so " User@Mail " matches "user@mail".
        if (email == null || requestedEmail != email.normalized()) return false

        val requestedAt = sharedPreferences.getLong(KEY_REQUESTED_AT, 0)
        val age = now() - requestedAt
        // A negative age or an age past the limit returns false and leaves the entry stored; a
        // missing timestamp reads as 0, which gives a huge age.
        if (age !in 0..MAX_AGE_MILLIS) return false

        sharedPreferences.edit {
            remove(KEY_EMAIL)
            remove(KEY_REQUESTED_AT)
        }
        return true
    }

    private fun String.normalized(): String = trim().lowercase()

    companion object {
        private const val KEY_EMAIL = "magic_link_requested_email"
        private const val KEY_REQUESTED_AT = "magic_link_requested_at"
        // 60 × 60 × 1000 = 3,600,000 ms, one hour.
        const val MAX_AGE_MILLIS = 60 * 60 * 1000L
    }
}
