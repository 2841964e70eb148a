package com.valnezo.pnp.ui.kidsCorner

import android.content.SharedPreferences
import androidx.core.content.edit
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.repositories.ParentalCodeStorage

/**
 * SharedPreferences-backed implementation of [ParentalCodeStorage].
 *
 * On construction, removes any `parental_code` key from the legacy prefs, if given.
 */
class SharedPreferencesParentalCodeStorage(
    private val sharedPreferences: SharedPreferences,
    legacySharedPreferences: SharedPreferences? = null,
) : ParentalCodeStorage {

    /**
     * Runs once per instance, before any save or get; passing no legacy prefs skips the removal.
     */
    init {
        // Remove the key from the legacy prefs.
        legacySharedPreferences?.edit {
            remove(KEY_PARENTAL_CODE)
        }
    }

    override fun save(code: ParentalCode) {
        sharedPreferences.edit {
            putString(KEY_PARENTAL_CODE, code.value)
        }
    }

    override fun get(): ParentalCode? {
        // Returns null when nothing is saved or after clear(); any stored string, even an empty
        // one, is wrapped in a ParentalCode.
        return sharedPreferences.getString(KEY_PARENTAL_CODE, null)?.let {
            ParentalCode(it)
        }
    }

    override fun clear() {
        sharedPreferences.edit {
            remove(KEY_PARENTAL_CODE)
        }
    }

    companion object {
        private const val KEY_PARENTAL_CODE = "parental_code"
    }
}
