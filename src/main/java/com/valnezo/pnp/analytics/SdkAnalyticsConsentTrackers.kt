package com.valnezo.pnp.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Fans the consent decision out to every supported third-party analytics SDK: Firebase Analytics
 * (via consent mode + collection switch) and the Facebook / Meta SDK.
 */
internal class SdkAnalyticsConsentTrackers(private val context: Context) : AnalyticsConsentTrackers {

    // Facebook / Meta tracker: the SDK is initialized only on a grant, and its collection
    // setters are applied only when the SDK is initialized.
    private val facebookConsentTracker = FacebookConsentTracker(context)

    override fun apply(granted: Boolean) {
        // One status is applied to every consent type; there is no partial consent.
        val status = if (granted) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        val firebase = FirebaseAnalytics.getInstance(context)
        // Covers every ConsentType entry, so entries added later are included automatically.
        firebase.setConsent(FirebaseAnalytics.ConsentType.entries.associateWith { status })
        // Also switch analytics collection itself, not just consent mode.
        firebase.setAnalyticsCollectionEnabled(granted)
        // The Firebase calls above run on the caller's thread, while this call only queues the
        // Facebook update.
        facebookConsentTracker.apply(granted)
    }
}
