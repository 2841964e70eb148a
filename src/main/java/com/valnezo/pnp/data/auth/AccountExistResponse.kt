/*
 * Outcome of an account lookup: invalid, or whether it's registered.
 */
package com.valnezo.pnp.data.auth

sealed class AccountExistResponse {
    object AccountExistInvalid: AccountExistResponse()

    data class AccountExistSuccess(val isRegistered: Boolean): AccountExistResponse()
}
