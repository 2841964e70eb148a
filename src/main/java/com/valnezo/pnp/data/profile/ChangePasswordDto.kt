/*
 * Carries the current and the new password for a ChangePassword call.
 */
package com.valnezo.pnp.data.profile

data class ChangePasswordDto(
    val oldPassword: String,
    val newPassword: String
)
