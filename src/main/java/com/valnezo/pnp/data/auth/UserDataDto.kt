/*
 * Carries a user's id with an optional first name and email.
 */
package com.valnezo.pnp.data.auth

import com.valnezo.pnp.Email
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName

data class UserDataDto(
    val id: UserId,
    val firstName: UserName?,
    val email: Email?,
) {
    /**
     * True only when both are present and non-blank, so a whitespace-only value counts as missing.
     */
    fun isDataComplete(): Boolean =
        firstName != null && firstName.value.isNotBlank() && email != null && !email.value.isBlank()
}
