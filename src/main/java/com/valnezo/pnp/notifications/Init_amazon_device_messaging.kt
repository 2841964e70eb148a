package com.valnezo.pnp.notifications

import android.content.Context

/**
 * Safe to call unconditionally, and context is unused.
 */
fun initAmazonDeviceMessaging(context: Context) {
    // No-op in this build.
}
