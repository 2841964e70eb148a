/*
 * Loads the list of countries over gRPC without authentication and converts each entry into a
 * CountryDto. invoke gives the anonymous executor two steps: request calls ListCountries with an
 * empty message, and map turns the response into the result list.
 */
package com.valnezo.pnp.network.perso.call

import com.google.common.util.concurrent.ListenableFuture
import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.CountryId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.call.CountryDto
import com.valnezo.pnp.data.perso.call.GetCountries
import com.valnezo.pnp.network.AnonymousExecutor

import io.grpc.Channel

import ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse
import ugm.sdk.pnp.application.v1.CountryServiceGrpc

class GetCountriesImpl(private val executor: AnonymousExecutor): GetCountries {

    override suspend operator fun invoke(): Result<List<CountryDto>, UserError> {
        return executor.execute({
            request(it)
        },{response ->
            map(response)
        }, name = "GetCountries")
    }

    private fun request(channel: Channel): ListenableFuture<ListCountriesResponse> {
        return CountryServiceGrpc.newFutureStub(channel).listCountries(Empty.newBuilder().build())
    }

    private fun map(response: ListCountriesResponse): List<CountryDto> {
        // Each country keeps its own list of calling codes, and its code is wrapped as a
        // CountryId. An empty countries list yields an empty result.
        return response.countriesList.map { country ->
            CountryDto(
                country.callingCodesList,
                CountryId(country.code),
                country.name
            )
        }
    }
}
