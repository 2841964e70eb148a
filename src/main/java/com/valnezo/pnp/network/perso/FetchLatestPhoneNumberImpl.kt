/*
 * Fetches one perso item by id and returns it as a PersoDto, writing the item's latest phone
 * number into the local database on the way. invoke hands the executor a request bound to the
 * given id and a mapper. The mapper runs on the response, so the database is written only once a
 * response arrives, and always before toDto is called.
 */
package com.valnezo.pnp.network.perso

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.FetchLatestPhoneNumber
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

class FetchLatestPhoneNumberImpl(
    private val executor: AuthenticatedExecutor,
    private val database: Database,
    private val urlMapper: UrlMapper,
) : FetchLatestPhoneNumber {
    override suspend fun invoke(id: PersoId): Result<PersoDto, UserError> {
        // Without a multiDevice part, latestPhoneNumber is null and all three phone columns are
        // set to null, clearing any stored number. The row is chosen by the id in the response,
        // not the id that was requested.
        return executor.execute(
            request = { request(it, id) },
            mapper = { item ->
                val latestPhoneNumber = item.takeIf { it.hasMultiDevice() }?.multiDevice?.latestPhoneNumber
                database.persoQueries.updatePersoLatestPhoneNumber(
                    latestPhoneNumberCountryCode = latestPhoneNumber?.countryCode,
                    latestPhoneNumberCountryCallingCode = latestPhoneNumber?.countryCallingCode,
                    latestPhoneNumberBaseNumber = latestPhoneNumber?.basePhoneNumber,
                    id = PersoId(item.id.toLong()),
                )
                with(PersoItemHelper) {
                    // toDto is brought into scope from PersoItemHelper by the surrounding with
                    // block.
                    item.toDto(urlMapper)
                }
            },
            name = "GetPersoItem",
        )
    }

    private fun request(channel: Channel, id: PersoId): ListenableFuture<PersoItemProto.PersoItem> {
        return PersoItemServiceGrpc.newFutureStub(channel)
            .getPersoItem(
                PersoItemProto.GetPersoItemRequest.newBuilder()
                    .setId(id.value.toInt())
                    .build(),
            )
    }
}
