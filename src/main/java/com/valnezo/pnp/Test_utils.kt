/*
 * Builds a fixed UserDataDto with id 0 and the name John.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.UserDataDto

fun userDto() = UserDataDto(
    id = UserId(0L),
    name = UserName("John"),
    email = Email("john@mail.example")
)
