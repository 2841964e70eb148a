/*
 * Contract for cancelling pending push token registration work.
 */
package com.valnezo.pnp.fcm

interface CancelFcmTokenRegistration {
    operator fun invoke()
}
