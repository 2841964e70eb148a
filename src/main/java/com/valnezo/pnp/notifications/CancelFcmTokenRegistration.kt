/*
 * Contract for cancelling pending push-token registration work, called as a function.
 */
package com.valnezo.pnp.notifications

interface CancelFcmTokenRegistration {
    operator fun invoke()
}
