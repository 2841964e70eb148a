/*
 * Sends a pending phone call to the PhoneCall gRPC service through the AuthenticatedExecutor, and
 * maps a successful reply to Unit. invoke updates an already scheduled call or creates a new one,
 * chosen by whether scheduledCallId is set. The two private builders turn the call's fields into
 * the matching protobuf request. Both prefix the country calling code with "+", so a code of 33 is
 * sent as "+33". Both send the delay time as whole epoch seconds.
 */
package com.valnezo.pnp.network.perso.call

import com.google.protobuf.Timestamp
import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.call.CreateCall
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.network.AuthenticatedExecutor
import java.time.ZonedDateTime
import ugm.sdk.pnp.phone_call.v1.PhoneCallProto
import ugm.sdk.pnp.phone_call.v1.PhoneCallServiceGrpc

class CreateCallImpl(private val executor: AuthenticatedExecutor) : CreateCall {
    override suspend fun invoke(pendingCall: PendingCallRequestDto): Result<Unit, UserError> {
        return executor.execute({ channel ->
                val stub = PhoneCallServiceGrpc.newFutureStub(channel)
                // A present scheduledCallId means the call already exists, so it is updated.
                // delayedAt must then be non-null, or the !! throws a NullPointerException.
                if (pendingCall.scheduledCallId != null) {
                    stub.updatePhoneCall(
                        updatePhoneCall(
                            pendingCall.scheduledCallId!!,
                            pendingCall.phoneNumber,
                            "+${pendingCall.countryCallingCode}",
                            pendingCall.countryCode,
                            pendingCall.delayedAt!!
                        )
                    )
                } else {
                    // Without a scheduledCallId, a new call is created for the perso item, and the
                    // delay is optional.
                    stub.createPhoneCall(
                        createCallRequest(
                            pendingCall.persoId,
                            pendingCall.phoneNumber,
                            "+${pendingCall.countryCallingCode}",
                            pendingCall.countryCode,
                            pendingCall.delayedAt
                        )
                    )
                }
            }, mapper = { }, name = "createCall")
    }

    private fun createCallRequest(
        id: PersoId,
        phoneNumber: String,
        countryCallingCode: String,
        countryCode: String,
        time: ZonedDateTime?
    ): PhoneCallProto.CreatePhoneCallRequest {
        val builder = PhoneCallProto.CreatePhoneCallRequest.newBuilder()
            .setPersoItemId(id.value.toInt())
            .setPhoneNumber(
                PhoneCallProto.PhoneNumber.newBuilder()
                    .setBasePhoneNumber(phoneNumber)
                    .setCountryCallingCode(countryCallingCode)
                    .setCountryCode(countryCode)
            )
        // With no time, DelayedAt stays unset in the create request.
        if (time != null) {
            // Only seconds are set and nanos stay 0, so any fraction of a second in time is
            // dropped.
            builder.setDelayedAt(Timestamp.newBuilder().setSeconds(time.toEpochSecond()))
        }
        return builder.build()
    }

    /**
     * Unlike createCallRequest, this builder requires the delay and sends no perso id. The call is
     * identified by its scheduled id alone.
     */
    private fun updatePhoneCall(
        id: ScheduledCallId,
        phoneNumber: String,
        countryCallingCode: String,
        countryCode: String,
        time: ZonedDateTime
    ): PhoneCallProto.UpdatePhoneCallRequest = PhoneCallProto.UpdatePhoneCallRequest.newBuilder()
        .setId(id.value)
        .setPhoneNumber(
            PhoneCallProto.PhoneNumber.newBuilder()
                .setBasePhoneNumber(phoneNumber)
                .setCountryCallingCode(countryCallingCode)
                .setCountryCode(countryCode)
        )
        .setDelayedAt(Timestamp.newBuilder().setSeconds(time.toEpochSecond()))
        .build()

}
