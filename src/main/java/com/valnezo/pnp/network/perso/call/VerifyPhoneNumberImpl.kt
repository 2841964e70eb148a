/*
 * Asks the phone call service over gRPC, without authentication, whether a phone number is valid,
 * and returns only the response's valid flag.
 */
package com.valnezo.pnp.network.perso.call

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.call.VerifyPhoneNumber
import com.valnezo.pnp.network.AnonymousExecutor

import ugm.sdk.pnp.phone_call.v1.PhoneCallProto.PhoneNumber
import ugm.sdk.pnp.phone_call.v1.PhoneCallProto.VerifyPhoneNumberRequest
import ugm.sdk.pnp.phone_call.v1.PhoneCallServiceGrpc

class VerifyPhoneNumberImpl(private val executor: AnonymousExecutor): VerifyPhoneNumber {

    override suspend operator fun invoke(
        prefixCode: String,
        phoneNumber: String
    ): Result<Boolean, UserError> {
        // The prefix and the number go into one nested PhoneNumber as calling code and base
        // number, the same two fields the call history reads back. The builder is passed unbuilt,
        // and protobuf's builder overload builds it.
        return executor.execute({ channel ->
            PhoneCallServiceGrpc.newFutureStub(channel).verifyPhoneNumber(
                VerifyPhoneNumberRequest.newBuilder()
                    .setPhoneNumber(
                        PhoneNumber.newBuilder()
                            .setCountryCallingCode(prefixCode)
                            .setBasePhoneNumber(phoneNumber)
                    )
                    .build()
            )
        },{ response ->
            response.valid
        }, name = "VerifyPhoneNumber")
    }
}
