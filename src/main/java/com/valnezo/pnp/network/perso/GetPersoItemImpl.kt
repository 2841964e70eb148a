/*
 * Fetches one perso item by id and caches two parts of it in the local database: its scheduled
 * phone call and its latest phone number. It then returns the item converted to a PersoDto through
 * PersoItemHelper with the URL mapper. Both database updates run inside the executor's mapper,
 * before the conversion. They are keyed by the id in the response rather than the id that was
 * requested.
 */
package com.valnezo.pnp.network.perso

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

class GetPersoItemImpl(
    private val executor: AuthenticatedExecutor,
    private val database: Database,
    private val urlMapper: UrlMapper
) : GetPersoItem {
    override suspend fun invoke(id: PersoId): Result<PersoDto, UserError> =
        executor.execute(
            request = { request(it, id) },
            mapper = { persoItem ->
                val scheduledCall = if (persoItem.hasAudioCall()) {
                    PersoItemHelper.extractScheduledCall(persoItem.audioCall.phoneCallsList)
                } else {
                    null
                }
                database.persoQueries.updatePersoPhoneCallStatus(
                    scheduledCallId = scheduledCall?.id,
                    scheduledCallTime = scheduledCall?.time,
                    scheduledCallCountryCode = scheduledCall?.countryCodeNumber,
                    scheduledCallCode = scheduledCall?.countryCode,
                    scheduledCallPhoneNumber = scheduledCall?.phoneNumber,
                    id = PersoId(persoItem.id)
                )

                val latestPhoneNumber = if (persoItem.hasMultiDevice()) {
                    persoItem.multiDevice.latestPhoneNumber
                } else {
                    null
                }

                database.persoQueries.updatePersoLatestPhoneNumber(
                    latestPhoneNumber?.countryCode,
                    latestPhoneNumber?.countryCallingCode,
                    latestPhoneNumber?.basePhoneNumber,
                    PersoId(persoItem.id)
                )

                PersoItemHelper.toDto(persoItem, urlMapper)
            },
            name = "GetPersoItem"
        )

    private fun request(
        channel: Channel,
        id: PersoId
    ): ListenableFuture<PersoItemProto.PersoItem> {
        // The request's id field is set from id.value converted with toInt().
        return PersoItemServiceGrpc.newFutureStub(channel)
            .getPersoItem(
                PersoItemProto.GetPersoItemRequest.newBuilder()
                    .setId(id.value.toInt())
                    .build()
            )
    }
}
