/*
 * Outcome of reset-token validation: either invalid or accepted, carrying no data.
 */
package com.valnezo.pnp.data.profile

sealed class ValidateResetTokenResponse {
    object CurrentTokenInvalid : ValidateResetTokenResponse()
    object CurrentTokenSuccess : ValidateResetTokenResponse()
}
