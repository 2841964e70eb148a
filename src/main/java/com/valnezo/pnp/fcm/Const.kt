package com.valnezo.pnp.fcm

/**
 * A key for a string to a place deeplink in the FCM message data.
 */
const val KEY_FCM_DEEP_LINK = "deeplink"
