/*
 * Starts a conversation for a perso item over gRPC. The request carries the segment of the day
 * read from the device's local clock at the moment of the call. The executor also receives a set
 * of expected error codes.
 */
package com.valnezo.pnp.network.perso.conversation

import com.natpryce.Result
import com.squareup.wire.GrpcStatus
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.conversation.StartConversation
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import java.time.LocalTime
import ugm.sdk.pnp.talk_with_santa.v2.StartConversationRequest
import ugm.sdk.pnp.talk_with_santa.v2.StartConversationResponse

/**
 * Holds only the numeric code of DEADLINE_EXCEEDED. It is passed to the executor as expectedErrors
 * for StartConversation.
 */
val START_CONVERSATION_EXPECTED_ERRORS = setOf(
    GrpcStatus.DEADLINE_EXCEEDED.code,
)

class StartConversationImpl(private val executor: WireGrpcExecutor) : StartConversation {
    override suspend fun invoke(persoId: PersoId): Result<StartConversationResponse, UserError> {
                // persoId.value is converted with toInt() to fill the Int perso_item_id field.
                return executor.execute(
                    grpcCallFactory = { executor.serviceClients.talkWithSantaService.StartConversation() },
                    request = StartConversationRequest(
                        perso_item_id = persoId.value.toInt(),
                        day_segment = getDaySegment()
                    ),
                    mapper = { it },
                    expectedErrors = START_CONVERSATION_EXPECTED_ERRORS,
                    name = "StartConversation",
                )
    }

    private fun getDaySegment(): StartConversationRequest.DaySegment {
        // LocalTime.now() reads the system default time zone, so the result follows the device
        // clock. For example, 14:30 gives hour 14, which yields AFTERNOON.
        val hour = LocalTime.now().hour

        // The branches are checked in order and cover hours 6 through 23. Hours 0 through 5 fall
        // through to NIGHT, so 23:59 is EVENING while 00:00 is NIGHT.
        return when {
            hour in 6..11 -> StartConversationRequest.DaySegment.MORNING
            hour in 12..17 -> StartConversationRequest.DaySegment.AFTERNOON
            hour in 18..23 -> StartConversationRequest.DaySegment.EVENING
            else -> StartConversationRequest.DaySegment.NIGHT
        }
    }
}
