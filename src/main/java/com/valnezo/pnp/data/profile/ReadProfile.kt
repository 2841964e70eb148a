/*
 * Loads the single stored profile row on an injectable coroutine context that defaults to the IO
 * dispatcher.
 */
package com.valnezo.pnp.data.profile

import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.SelectProfile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadProfile(
    private val database: Database,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) {
    suspend operator fun invoke() : SelectProfile = withContext(coroutineContext){
        // executeAsOne throws when there is no row or more than one row.
        database.profileQueries.selectProfile().executeAsOne()
    }
}
