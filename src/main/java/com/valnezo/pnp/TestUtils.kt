/*
 * Builds a fixed UserDataDto fixture with id 0 and name John.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.UserDataDto

fun userDto(): UserDataDto {
    return UserDataDto(
        id = UserId(0),
        name = UserName("John"),
        email = Email("john@mail.example"),
        isLoggedInLifetime = false,
    )
}
