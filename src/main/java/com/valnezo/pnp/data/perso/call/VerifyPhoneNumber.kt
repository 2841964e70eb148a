/*
 * Suspending call taking an area code and phone number, answering a Boolean or a UserError.
 */
package com.valnezo.pnp.data.perso.call

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface VerifyPhoneNumber {
    suspend operator fun invoke(areaCode: String, phoneNumber: String): Result<Boolean, UserError>
}
