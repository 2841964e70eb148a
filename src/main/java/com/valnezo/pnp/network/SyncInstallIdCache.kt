/*
 * Lets non-suspending code read the install id by loading it once in the background at
 * construction; until that load finishes, reads return the placeholder.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.notifications.GetInstallId
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncInstallIdCache(
    private val getInstallId: GetInstallId,
    scope: CoroutineScope
) {
    private val cached = AtomicReference<String>("__unknown__")

    init {
        scope.launch {
            cached.set(getInstallId())
        }
    }

    operator fun invoke(): String {
        return cached.get()
    }
}
