/*
 * Maps the login and parental-code flags from the profile query to a kids corner access state. A
 * new state is emitted whenever the profile data changes.
 */
package com.valnezo.pnp.data.perso

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOne
import com.valnezo.pnp.Database
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class ObserveKidsCornerAccessImpl(
    private val database: Database,
    private val context: CoroutineContext = Dispatchers.IO,
) : ObserveKidsCornerAccess {
    override fun invoke(): Flow<ObserveKidsCornerAccess.Access> {
        // The query hands both flags straight to mapToState, so each row arrives already
        // converted.
        return database.profileQueries.selectIsLoggedInAndHasParentalCode(this::mapToState)
            .asFlow()
            .mapToOne(context)
    }

    /**
     * Login is checked first, so a logged-out user gets NEED_LOGIN even when a code is set.
     */
    internal fun mapToState(isLoggedIn: Boolean, hasParentalCode: Boolean): ObserveKidsCornerAccess.Access {
        return if (!isLoggedIn) {
            ObserveKidsCornerAccess.Access.NEED_LOGIN
        } else if (!hasParentalCode) {
            ObserveKidsCornerAccess.Access.NEED_SET_CODE
        } else {
            ObserveKidsCornerAccess.Access.CAN_SHOW_CONTENT
        }
    }
}
