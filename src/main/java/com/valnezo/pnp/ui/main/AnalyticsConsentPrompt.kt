/*
 * shouldAskAnalyticsConsent returns true until markAnalyticsConsentAsked stores the marker for
 * that version name, and apply writes it asynchronously.
 */
package com.valnezo.pnp.ui.main

import android.content.SharedPreferences

/** Keyed per app version, so each version asks again. */
private fun analyticsConsentAskedKey(versionName: String) = "analytics_consent_$versionName"

fun SharedPreferences.shouldAskAnalyticsConsent(versionName: String) =
    !getBoolean(analyticsConsentAskedKey(versionName), false)

fun SharedPreferences.markAnalyticsConsentAsked(versionName: String) {
    edit().putBoolean(analyticsConsentAskedKey(versionName), true).apply()
}
