package com.valnezo.pnp.data.ecommerce

import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.data.UserError

class RedeemCode(
    private val sendRequest: SendRedeemCodeRequest,
    private val eventBus: RedeemCodeSuccessEventBus,
    private val invalidateEcomData: InvalidateEcomData,
) {


    sealed class Results {
        object WrongCode : Results()
        data class Ok(val redirectionDto: RedirectionDto) : Results()
    }


    suspend operator fun invoke(code: String): Result<Results, UserError> {
        val result = sendRequest(code)
        // Notifying and invalidating happen only when a code was redeemed (Ok); a wrong code or an
        // error is returned unchanged, with no side effects.
        if (result is Success && result.value is Results.Ok) {
            eventBus.notifySuccess()
            invalidateEcomData()
        }
        return result
    }


}
