/*
 * Fetches the stored form values of one perso. invoke passes a request builder and a mapper to the
 * executor under the name GetPersoData. The request asks the perso item service for the data of
 * this instance's perso id, and the mapper turns the response's string data map into a map keyed
 * by InputName. The nested Factory holds only the executor and builds one fetcher for each perso
 * id it is given.
 */
package com.valnezo.pnp.network.perso

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.FetchInitialFormValues
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.network.AuthenticatedExecutor
import io.grpc.Channel
import ugm.sdk.pnp.perso_item.v1.PersoItemProto
import ugm.sdk.pnp.perso_item.v1.PersoItemServiceGrpc

class FetchInitialFormValuesImpl(
    private val executor: AuthenticatedExecutor,
    private val persoId: PersoId,
) : FetchInitialFormValues {
    override suspend fun invoke(): Result<Map<InputName, String>, UserError> =
        executor.execute(
            request = ::request,
            mapper = ::mapper,
            name = "GetPersoData",
        )

    /**
     * persoId.value is converted with toInt() because the request's id field takes an Int.
     */
    private fun request(channel: Channel): ListenableFuture<PersoItemProto.GetPersoDataResponse> {
        return PersoItemServiceGrpc.newFutureStub(channel)
            .getPersoData(
                PersoItemProto.GetPersoDataRequest.newBuilder()
                    .setId(persoId.value.toInt())
                    .build(),
            )
    }

    /**
     * associateBy keeps the last entry when keys repeat, but the keys come from a map, so every
     * entry survives; an empty data map gives an empty result.
     */
    private suspend fun mapper(response: PersoItemProto.GetPersoDataResponse): Map<InputName, String> {
        return response
            .dataMap
            .entries
            .associateBy(
                keySelector = { InputName(it.key) },
                valueTransform = { it.value },
            )
    }

    class Factory(
        private val executor: AuthenticatedExecutor,
    ) : FetchInitialFormValues.Factory {
        override fun create(persoId: PersoId): FetchInitialFormValuesImpl {
            return FetchInitialFormValuesImpl(
                executor = executor,
                persoId = persoId,
            )
        }
    }
}
