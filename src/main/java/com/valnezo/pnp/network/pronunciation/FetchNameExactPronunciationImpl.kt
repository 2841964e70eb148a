/*
 * Looks up a pronunciation whose name matches the given text exactly, through the MatchFirstName
 * gRPC call made by an AnonymousExecutor. request builds a MatchFirstNameRequest from the name and
 * the optional locale. The mapper turns the returned FirstName into an ExactMatch, and recover
 * turns NOT_FOUND into a NoExactMatch that carries the name that was searched.
 */
package com.valnezo.pnp.network.pronunciation

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.pronunciation.FetchNameExactPronunciation
import com.valnezo.pnp.data.pronunciation.MatchesResult
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.network.AnonymousExecutor
import io.grpc.Channel
import io.grpc.Status
import ugm.sdk.pnp.common.v1.UrlFragment
import ugm.sdk.pnp.form.v1.FirstNameProto.FirstName
import ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest
import ugm.sdk.pnp.form.v1.FirstNameServiceGrpc

class FetchNameExactPronunciationImpl(
    private val executor: AnonymousExecutor,
    private val urlMapper: UrlMapper,
) : FetchNameExactPronunciation {

    override suspend fun invoke(name: String, locale: String?): Result<MatchesResult, UserError> {
        return executor.execute(
            request = { channel ->
                request(
                    channel = channel,
                    name = name,
                    locale = locale,
                )
            },
            mapper = { name ->
                mapExactMatch(name)
            },
            recover = { code ->
                mapNoExactMatch(code, name)
            },
            name = "MatchFirstName",
        )
    }

    /**
     * The previewUrlFragment bytes are parsed as an encoded UrlFragment message, which urlMapper
     * turns into the audio URL; the code in the result comes from the reply, not from the request.
     */
    private suspend fun mapExactMatch(name: FirstName): MatchesResult.ExactMatch {
        return MatchesResult.ExactMatch(
            Pronunciation(
                name = name.name,
                code = NamePronunciationCode(name.code),
                audioUrl = urlMapper.audio(fragment = UrlFragment.ADAPTER.decode(name.previewUrlFragment.toByteArray())),
            )
        )
    }

    /**
     * A missing name is an expected outcome here: NOT_FOUND for "Ana" becomes NoExactMatch("Ana"),
     * while any other code gives null.
     */
    private fun mapNoExactMatch(code: Status.Code, name: String): MatchesResult.NoExactMatch? {
        when (code) {
            Status.Code.NOT_FOUND -> {
                return MatchesResult.NoExactMatch(name)
            }
            else -> {}
        }
        return null
    }

    private fun request(
        channel: Channel,
        name: String,
        locale: String?,
    ): ListenableFuture<FirstName> {
        val stub = FirstNameServiceGrpc.newFutureStub(channel)
        val request = MatchFirstNameRequest.newBuilder().also { builder ->
            builder.name = name
            // Locale is set only when given, because protobuf-java builder setters throw on null;
            // without it the request keeps the field's default.
            locale?.let { builder.locale = it }
        }.build()
        return stub.matchFirstName(request)
    }

}
