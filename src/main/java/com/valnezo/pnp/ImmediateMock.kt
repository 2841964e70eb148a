/*
 * A test double that answers instantly without network or suspension. Call returnSuccess or
 * returnAuthenticationError first; each later invoke then returns that stored Result.
 */
package com.valnezo.pnp

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.data.UserError

/*= MOCKS =====================================================================*/

abstract class ImmediateMock<BODY> {
    /**
     * This is null until one of the return methods runs. The most recent call overwrites any
     * earlier result.
     */
    private var result: Result<BODY, UserError>? = null

    /**
     * Throws IllegalStateException if no return method has been called yet.
     */
    fun requireResult() = result ?: error("Call returnSuccess or returnNetworkError.")

    suspend operator fun invoke(): Result<BODY, UserError> = requireResult()

    fun returnSuccess(body: BODY) {
        result = Success(body)
    }

    fun returnAuthenticationError() {
        result = Failure(UserError.AuthenticationError)
    }
}
