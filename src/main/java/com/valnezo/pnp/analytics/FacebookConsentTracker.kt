package com.valnezo.pnp.analytics

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Propagates the analytics consent to the Facebook / Meta SDK off the calling thread.
 */
class FacebookConsentTracker(
    private val context: Context,
    // By default apply() calls run one at a time, in submission order.
    private val executor: Executor = Executors.newSingleThreadExecutor(),
) {

    fun apply(granted: Boolean) {
        // Returns before the SDK is updated, because the work runs on the executor.
        executor.execute { applyNow(granted) }
    }

    private fun applyNow(granted: Boolean) {
        // Only a grant starts the SDK; a denial leaves an uninitialized SDK untouched. An SDK that
        // can't start (no Facebook app configured) stays uninitialized.
        if (granted) runCatching { startFacebookSdk(context) }

        // After a denial on a never-started SDK there is nothing to switch off.
        if (FacebookSdk.isInitialized()) {
            FacebookSdk.setAutoInitEnabled(granted)
            FacebookSdk.setAutoLogAppEventsEnabled(granted)
            FacebookSdk.setAdvertiserIDCollectionEnabled(granted)
            // Start the full SDK services only on an actual grant.
            if (granted) FacebookSdk.fullyInitialize()
        }
    }
}
