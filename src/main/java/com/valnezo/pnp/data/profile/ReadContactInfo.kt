/*
 * Turns the stored contact details into either a logged-in name-and-email pair or the anonymous
 * case, reading on the IO dispatcher.
 */
package com.valnezo.pnp.data.profile

import com.valnezo.pnp.Database
import com.valnezo.pnp.Email
import com.valnezo.pnp.UserName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadContactInfo(
    private val database: Database,
) {
    suspend operator fun invoke(): ContactInfoDto = withContext(Dispatchers.IO) {
        // When there is no row, the result falls back to Anonymous.
        database.profileQueries.selectContactInfo(::toDto).executeAsOneOrNull() ?: ContactInfoDto.Anonymous
    }

    fun toDto(userName: UserName?, email: Email?): ContactInfoDto {
        // A name without an email, or an email without a name, still counts as Anonymous.
        return if (userName != null && email != null) ContactInfoDto.LoggedIn( userName, email ) else ContactInfoDto.Anonymous
    }

}
