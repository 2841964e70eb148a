/*
 * Holds one shared string constant naming the deeplink key.
 */
package com.valnezo.pnp.notifications

const val KEY_FCM_DEEP_LINK = "deeplink"
