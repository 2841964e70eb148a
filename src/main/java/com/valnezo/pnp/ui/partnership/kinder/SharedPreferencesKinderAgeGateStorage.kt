/*
 * Stores whether the Kinder age gate was passed, and the failed attempt count, in
 * SharedPreferences under two fixed keys.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.content.SharedPreferences
import androidx.core.content.edit
import com.valnezo.pnp.repositories.KinderAgeGateStorage

class SharedPreferencesKinderAgeGateStorage(
    private val sharedPreferences: SharedPreferences,
) : KinderAgeGateStorage {
    /**
     * Stays false until markPassed writes the flag.
     */
    override fun hasPassed(): Boolean = sharedPreferences.getBoolean(KEY_PASSED, false)

    override fun markPassed() {
        sharedPreferences.edit { putBoolean(KEY_PASSED, true) }
    }

    /**
     * Returns 0 when nothing has been saved. saveFailedAttempts overwrites the value instead of
     * adding to it, so callers pass the new total.
     */
    override fun failedAttempts(): Int = sharedPreferences.getInt(KEY_FAILED_ATTEMPTS, 0)

    override fun saveFailedAttempts(attempts: Int) {
        sharedPreferences.edit { putInt(KEY_FAILED_ATTEMPTS, attempts) }
    }

    companion object {
        private const val KEY_PASSED = "kinder_age_gate_passed"
        private const val KEY_FAILED_ATTEMPTS = "kinder_age_gate_failed_attempts"
    }
}
