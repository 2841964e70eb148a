package com.valnezo.pnp.notifications

import androidx.work.OneTimeWorkRequest
import com.valnezo.pnp.PushServiceToken

/**
 * Provides the work request that registers the device to the service.
 */
fun interface RegisterService {
    /**
     * Each returned request replaces any still-pending registration request.
     */
    fun getRequest(token: PushServiceToken): OneTimeWorkRequest
}
