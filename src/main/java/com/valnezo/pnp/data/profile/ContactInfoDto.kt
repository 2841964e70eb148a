/*
 * LoggedIn carries a name and an email, while Anonymous carries no contact data.
 */
package com.valnezo.pnp.data.profile

import com.valnezo.pnp.Email
import com.valnezo.pnp.UserName

sealed class ContactInfoDto {
    data class LoggedIn(val name: UserName, val email: Email) : ContactInfoDto()
    object Anonymous : ContactInfoDto()
}
