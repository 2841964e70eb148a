package com.valnezo.pnp.data.ecommerce

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.valnezo.pnp.Database
import java.time.Duration
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Emits once when the trial stored in the profile (trialExpires, written by ObserveBlueBar) runs
 * out. A trial that has already ended, or none, emits nothing; a new expiry date restarts the wait.
 */
class ObserveTrialEnd(
    private val database: Database,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) {
    @Suppress("OPT_IN_USAGE")
    operator fun invoke(): Flow<Unit> =
        database.profileQueries.selectTrialExpires()
            .asFlow()
            .mapToOneOrNull(coroutineContext)
            .map { it?.trialExpires }
            .distinctUntilChanged()
            .transformLatest { expires ->
                if (expires != null && expires.isAfter(Instant.now())) {
                    delay(Duration.between(Instant.now(), expires).toMillis())
                    emit(Unit)
                }
            }
}
