/*
 * Looks up pronunciations that match a first name over gRPC and returns them as a
 * PronunciationList. invoke hands the executor two lambdas. request builds a MatchFirstNameRequest
 * on the channel the executor supplies and sends it through a future stub. mapPronunciationList
 * then converts the response, using the injected UrlMapper.
 */
package com.valnezo.pnp.network.pronunciation

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.pronunciation.FetchNamePronunciationList
import com.valnezo.pnp.data.pronunciation.PronunciationList
import com.valnezo.pnp.network.AnonymousExecutor
import io.grpc.Channel
import ugm.sdk.pnp.form.v1.FirstNameProto.FirstNameMatches
import ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest
import ugm.sdk.pnp.form.v1.FirstNameServiceGrpc

class FetchNamePronunciationListImpl(
    private val executor: AnonymousExecutor,
    private val urlMapper: UrlMapper
) : FetchNamePronunciationList {
    /**
     * The "MatchFirstName" string labels this call for the executor, and the result is a Result
     * whose failure side is UserError.
     */
    override suspend operator fun invoke(
        name: String,
        locale: String?,
    ): Result<PronunciationList, UserError> = executor.execute(
        request = { channel -> request(channel, name, locale) },
        mapper = { mapPronunciationList(it, urlMapper) },
        name = "MatchFirstName"
    )

    /**
     * The name is always set, but locale is set only when it is non-null; with null the locale
     * field is left unset.
     */
    private fun request(
        channel: Channel,
        name: String,
        locale: String?
    ): ListenableFuture<FirstNameMatches> =
        FirstNameServiceGrpc.newFutureStub(channel)
            .listFirstNameMatches(
                if (locale == null)
                    MatchFirstNameRequest.newBuilder()
                        .setName(name)
                        .build()
                else
                    MatchFirstNameRequest.newBuilder()
                        .setName(name)
                        .setLocale(locale)
                        .build())
}
