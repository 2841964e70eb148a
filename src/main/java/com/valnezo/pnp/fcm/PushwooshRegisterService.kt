/*
 * Builds a one-time WorkManager request for a given push token.
 */
package com.valnezo.pnp.fcm

import androidx.work.OneTimeWorkRequest
import com.valnezo.pnp.PushServiceToken

interface PushwooshRegisterService {
    fun getRequest(token: PushServiceToken): OneTimeWorkRequest
}
