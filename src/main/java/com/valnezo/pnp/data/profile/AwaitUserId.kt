/*
 * Suspends until the profile table holds a user id, then returns it.
 */
package com.valnezo.pnp.data.profile

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.valnezo.pnp.Database
import com.valnezo.pnp.UserId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class AwaitUserId(
    private val database: Database,
) {
    suspend operator fun invoke(): UserId {
        return database
            .profileQueries
            .selectUserId()
            .asFlow()
            .mapToOneOrNull()
            .mapNotNull { it?.user_id }
            .first()
    }
}
