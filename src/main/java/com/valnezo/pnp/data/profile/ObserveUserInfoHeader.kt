/*
 * Streams the first name and email for a header as plain strings, substituting empty strings for
 * missing values.
 */
package com.valnezo.pnp.data.profile

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.valnezo.pnp.Database
import com.valnezo.pnp.Email
import com.valnezo.pnp.UserName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveUserInfoHeader internal constructor(
    private val database: Database,
) {

    /**
     * The map turns a missing profile row into a pair of empty strings, so collectors never see
     * null.
     */
    operator fun invoke(): Flow<Pair<String, String>> = database.profileQueries.selectContactInfo(::toStrings).asFlow().mapToOneOrNull().map {
        it ?: ("" to "")
    }

    /**
     * Unwraps each value independently; e.g. a null name with an email set gives an empty first
     * string and the email second.
     */
    private fun toStrings(first_name: UserName?, user_email: Email?): Pair<String, String> {
        return (first_name?.value ?: "") to (user_email?.value ?: "")
    }


}
