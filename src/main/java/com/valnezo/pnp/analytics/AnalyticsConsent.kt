package com.valnezo.pnp.analytics

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Persists the analytics / advertising consent and propagates it to every third-party SDK that
 * collects data for analytics or user-specific advertising (Firebase Analytics and the
 * Facebook/Meta SDK). Without a stored answer, consent counts as not granted.
 */
class AnalyticsConsent(
    private val preferences: SharedPreferences,
    private val trackers: AnalyticsConsentTrackers,
) {

    /**
     * False both when consent was denied and when no decision was ever stored.
     */
    val isGranted: Boolean
        get() = preferences.getBoolean(KEY_GRANTED, false)

    /** True once a consent decision has been stored. */
    val isAnswered: Boolean
        get() = preferences.contains(KEY_GRANTED)

    /**
     * Stores the consent decision and immediately applies it to all trackers.
     */
    fun record(granted: Boolean) {
        // Persisted before the trackers run, because startFacebookSdk's default check reads this
        // same key and must already see a grant.
        preferences.edit { putBoolean(KEY_GRANTED, granted) }
        trackers.apply(granted)
    }

    /** Re-applies the stored decision so SDK state matches the user's choice. */
    fun applyStored() = trackers.apply(isGranted)

    companion object {
        // Also read directly by hasStoredAnalyticsConsent, so renaming it splits the two readers.
        const val KEY_GRANTED = "analytics_consent_granted"

        // This file name must stay the same as the one hasStoredAnalyticsConsent reads.
        fun create(context: Context): AnalyticsConsent = AnalyticsConsent(
            preferences = context.getSharedPreferences("analytics_consent_prefs_file", Context.MODE_PRIVATE),
            trackers = SdkAnalyticsConsentTrackers(context.applicationContext),
        )
    }
}
