package com.valnezo.pnp.data.profile

import com.valnezo.pnp.Database
import com.valnezo.pnp.UserId

class GetUserId internal constructor(
    private val database: Database,
) {

    // user_id is nullable in the profile table; throws if it has not been set
    operator fun invoke(): UserId {
       // executeAsOne also throws when the profile table holds no row or more than one.
       return database.profileQueries.selectUserId().executeAsOne().user_id!!
    }
}
