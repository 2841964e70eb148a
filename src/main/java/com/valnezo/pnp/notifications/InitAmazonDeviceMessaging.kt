/*
 * Takes a Context and does nothing, returning Unit, so calling it starts no messaging setup.
 */
package com.valnezo.pnp.notifications

import android.content.Context

internal fun initAmazonDeviceMessaging(@Suppress("UNUSED_PARAMETER") context: Context) = Unit
