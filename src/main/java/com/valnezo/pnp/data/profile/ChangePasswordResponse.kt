/*
 * Outcomes of a ChangePassword call that returns no UserError: the change was applied, or the
 * current password was rejected.
 */
package com.valnezo.pnp.data.profile

sealed class ChangePasswordResponse {
    object ChangePasswordSuccess : ChangePasswordResponse()
    object CurrentPasswordInvalid : ChangePasswordResponse()
}
