/*
 * Fetches the pronunciation for a known NamePronunciationCode through the GetFirstName gRPC call
 * made by an AnonymousExecutor. request puts the code's value and any locale into a
 * GetFirstNameRequest, and the mapper converts the FirstName reply into a Pronunciation, with
 * urlMapper building its audio URL. Unlike the exact-match lookup, no recover lambda is passed, so
 * failures are handled by whatever execute does when recover is left out.
 */
package com.valnezo.pnp.network.pronunciation

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.pronunciation.FetchNamePronunciation
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.network.AnonymousExecutor
import io.grpc.Channel
import ugm.sdk.pnp.common.v1.UrlFragment
import ugm.sdk.pnp.form.v1.FirstNameProto.FirstName
import ugm.sdk.pnp.form.v1.FirstNameProto.GetFirstNameRequest
import ugm.sdk.pnp.form.v1.FirstNameServiceGrpc

class FetchNamePronunciationImpl(
    private val executor: AnonymousExecutor,
    private val urlMapper: UrlMapper,
) : FetchNamePronunciation {

    override suspend fun invoke(code: NamePronunciationCode, locale: String?): Result<Pronunciation, UserError> {
        return executor.execute(
            request = { channel ->
                request(
                    channel = channel,
                    code = code,
                    locale = locale,
                )
            },
            mapper = { name ->
                mapExactMatch(name)
            },
            name = "GetFirstName",
        )
    }

    /**
     * The preview fragment is decoded from its bytes as a UrlFragment message before
     * urlMapper.audio builds the URL; the returned code is taken from the reply rather than reused
     * from the argument.
     */
    private suspend fun mapExactMatch(name: FirstName): Pronunciation {
        return Pronunciation(
            name = name.name,
            code = NamePronunciationCode(name.code),
            audioUrl = urlMapper.audio(fragment = UrlFragment.ADAPTER.decode(name.previewUrlFragment.toByteArray())),
        )
    }

    private fun request(
        channel: Channel,
        code: NamePronunciationCode,
        locale: String?,
    ): ListenableFuture<FirstName> {
        val stub = FirstNameServiceGrpc.newFutureStub(channel)
        val request = GetFirstNameRequest.newBuilder().also { builder ->
            builder.code = code.value
            locale?.let { builder.locale = it }
        }.build()
        return stub.getFirstName(request)
    }

}
