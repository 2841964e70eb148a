/*
 * Streams the anonymous-state row, re-emitting whenever the profile query reports a change.
 */
package com.valnezo.pnp.data.profile

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.SelectIsAnonymousUser
import kotlinx.coroutines.flow.Flow

class ObserveIsAnonymousUser internal constructor(private val database: Database) {

    /**
     * mapToOneOrNull emits null while the profile table has no row, instead of failing.
     */
    operator fun invoke(): Flow<SelectIsAnonymousUser?> = database.profileQueries.selectIsAnonymousUser().asFlow().mapToOneOrNull()
}
