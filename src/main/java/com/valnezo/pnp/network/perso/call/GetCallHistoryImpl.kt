/*
 * Fetches the call history of one perso item over gRPC and turns each returned phone call into a
 * CallHistoryDto. invoke gives the authenticated executor two steps. request issues ListPhoneCalls
 * on the channel the executor supplies. The mapping lambda converts the response, and
 * getPhoneCallType translates each proto status into the app's own status enum.
 */
package com.valnezo.pnp.network.perso.call

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.CallHistoryId
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.call.CallHistoryDto
import com.valnezo.pnp.data.perso.call.CallHistoryStatus
import com.valnezo.pnp.data.perso.call.GetCallHistory
import com.valnezo.pnp.network.AuthenticatedExecutor

import io.grpc.Channel

import java.time.Instant

import ugm.sdk.pnp.phone_call.v1.PhoneCallProto
import ugm.sdk.pnp.phone_call.v1.PhoneCallProto.ListPhoneCallsRequest
import ugm.sdk.pnp.phone_call.v1.PhoneCallProto.PhoneCall
import ugm.sdk.pnp.phone_call.v1.PhoneCallServiceGrpc

class GetCallHistoryImpl(private val executor: AuthenticatedExecutor): GetCallHistory {

    override suspend operator fun invoke(id: PersoId): Result<List<CallHistoryDto>, UserError> {
        return executor.execute({
            request(it,id)
        }, { response ->
            response.phoneCallsList.map {
                val status = it.status.getPhoneCallType()
                // Seconds and nanos of the proto timestamp both feed Instant.ofEpochSecond, so
                // 1700000000 s and 500000000 ns give 1700000000.5 s. The hasDelayedAt check makes
                // an unset field null instead of the epoch.
                val delayedAt = if(it.hasDelayedAt()) Instant.ofEpochSecond(it.delayedAt.seconds, it.delayedAt.nanos.toLong()) else null
                // The number text joins the calling code and the base number with one space, so 33
                // and 612345678 give "33 612345678".
                CallHistoryDto(
                    CallHistoryId(it.id),
                    status,
                    delayedAt,
                    "${it.phoneNumber.countryCallingCode} ${it.phoneNumber.basePhoneNumber}",
                )
            }
        }, name = "ListPhoneCalls")
    }

    private fun request(channel: Channel, id: PersoId): ListenableFuture<PhoneCallProto.ListPhoneCallsResponse> {
        // The request carries only the perso item id, narrowed to Int with toInt().
        return PhoneCallServiceGrpc.newFutureStub(channel).listPhoneCalls(
            ListPhoneCallsRequest.newBuilder()
                .setPersoItemId(id.value.toInt())
                .build()
        )
    }

    private fun PhoneCall.Status.getPhoneCallType(): CallHistoryStatus {
        // Because the when is an expression over an enum, every proto status must be covered or
        // the code stops compiling.
        return when(this) {
            PhoneCall.Status.ANSWERED -> CallHistoryStatus.ANSWERED
            PhoneCall.Status.COMPLETED -> CallHistoryStatus.COMPLETED
            PhoneCall.Status.INCOMPLETE_BUSY -> CallHistoryStatus.INCOMPLETE_BUSY
            PhoneCall.Status.INCOMPLETE_ERROR -> CallHistoryStatus.INCOMPLETE_ERROR
            PhoneCall.Status.INCOMPLETE_INVALID -> CallHistoryStatus.INCOMPLETE_INVALID
            PhoneCall.Status.INCOMPLETE_NO_ANSWER -> CallHistoryStatus.INCOMPLETE_NO_ANSWER
            PhoneCall.Status.PREPARING -> CallHistoryStatus.PREPARING
            PhoneCall.Status.RINGING -> CallHistoryStatus.RINGING
            PhoneCall.Status.SCHEDULED -> CallHistoryStatus.SCHEDULED
            // Protobuf gives UNRECOGNIZED for enum numbers this generated code does not know;
            // these are reported as INCOMPLETE_REJECTED.
            PhoneCall.Status.UNRECOGNIZED -> CallHistoryStatus.INCOMPLETE_REJECTED
            PhoneCall.Status.INCOMPLETE_REJECTED -> CallHistoryStatus.INCOMPLETE_REJECTED
        }
    }
}
