package com.valnezo.pnp.analytics

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

/**
 * Facebook / Meta data processing option for Limited Data Use, set on every SDK initialization.
 */
internal const val FACEBOOK_LIMITED_DATA_USE = "LDU"

/** Serializes init check-then-act against a concurrent consent toggle (TOCTOU guard). */
private val sdkStartLock = Any()

/**
 * Starts the Facebook / Meta SDK with Limited Data Use, then immediately disables every
 * auto-collection (auto-init, auto app-events, advertiser-ID) when consent is not already on the
 * record. A no-op when the SDK is already initialized.
 *
 * The consent check is injected, with a default that reads straight from SharedPreferences.
 */
fun startFacebookSdk(
    context: Context,
    hasConsent: (Context) -> Boolean = ::hasStoredAnalyticsConsent,
) {
    // The lock spans the initialized check and the init, so concurrent callers cannot both
    // initialize.
    synchronized(sdkStartLock) {
        // Already-initialized SDKs are left alone, and the stored consent is not re-applied.
        if (FacebookSdk.isInitialized()) return
        val appContext = context.applicationContext
        // The application context is used so the SDK never holds onto a shorter-lived context.
        FacebookSdk.sdkInitialize(appContext)
        // Limited Data Use is set on every start path, before any collection flag is touched.
        FacebookSdk.setDataProcessingOptions(arrayOf(FACEBOOK_LIMITED_DATA_USE), 0, 0)
        // Apply a missing consent right after init, still inside the lock.
        if (!hasConsent(context)) disableFacebookCollection()
    }
}

/**
 * Whether analytics consent is already on the record. Reads straight from SharedPreferences (the
 * same store [com.valnezo.pnp.analytics.AnalyticsConsent] persists to).
 */
private fun hasStoredAnalyticsConsent(context: Context): Boolean =
    context.applicationContext.getSharedPreferences(
        "analytics_consent_prefs_file",
        Context.MODE_PRIVATE,
    ).getBoolean(com.valnezo.pnp.analytics.AnalyticsConsent.KEY_GRANTED, false)

/**
 * Disables every Facebook auto-collection (auto-init, auto app-events, advertiser-ID).
 */
private fun disableFacebookCollection() {
    // These are the same three switches FacebookConsentTracker sets to the granted value.
    FacebookSdk.setAutoInitEnabled(false)
    FacebookSdk.setAutoLogAppEventsEnabled(false)
    FacebookSdk.setAdvertiserIDCollectionEnabled(false)
}

/**
 * Makes sure the SDK is started through [startFacebookSdk] before creating the logger.
 */
fun newFacebookEventsLogger(context: Context): AppEventsLogger {
    // The logger is only created after startFacebookSdk has applied the stored consent.
    startFacebookSdk(context)
    return AppEventsLogger.newLogger(context)
}
