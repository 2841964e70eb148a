package com.valnezo.pnp.data.perso

import com.valnezo.pnp.Database
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the user mode (KIDS or PARENT) from the database.
 *
 * Kids mode is enabled if one code has been registered.
 * It is disabled if no code has been registered.
 */
class ReadUserModeImpl(
    private val database: Database,
    private val context: CoroutineContext = Dispatchers.IO,
) : ReadUserMode {
    /**
     * IO is the default so the query stays off the caller's thread. A different context can be
     * passed in instead.
     */
    override suspend operator fun invoke(): UserMode = withContext(context) {
        // executeAsOne expects exactly one row back and throws otherwise.
        val hasParentalCode: Boolean = database.profileQueries.selectHasParentalCode().executeAsOne()
        if (hasParentalCode) {
            UserMode.KIDS
        } else {
            UserMode.PARENT
        }
    }
}
