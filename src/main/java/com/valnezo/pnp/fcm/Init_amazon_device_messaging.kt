/*
 * Takes an Android Context and performs no work.
 */
package com.valnezo.pnp.fcm

import android.content.Context

fun initAmazonDeviceMessaging(context: Context) {
}
