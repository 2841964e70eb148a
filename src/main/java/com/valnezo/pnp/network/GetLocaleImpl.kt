/*
 * Reads the available locales from the config service through an authenticated executor. The
 * request calls getConfigs on a future stub. The mapper passes the response's locales list to
 * toLocaleDtoList, so the caller gets a Result holding either the DTO list or a UserError.
 */
package com.valnezo.pnp.network

import com.google.protobuf.Empty
import com.natpryce.Result
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.configuration.GetLocale
import ugm.sdk.pnp.application.v2.ConfigServiceGrpc
import ugm.sdk.pnp.application.v2.LocaleInfoProto

class GetLocaleImpl(private val executor: AuthenticatedExecutor) : GetLocale {
    /**
     * Only the locales list of the getConfigs response is used.
     */
    override suspend operator fun invoke(): Result<List<LocaleInfoDto>, UserError> =
        executor.execute(
            request = { channel ->
                val configService = ConfigServiceGrpc.newFutureStub(channel)
                configService.getConfigs(Empty.getDefaultInstance())
            },
            mapper = { configs ->
                toLocaleDtoList(configs.localesList)
            },
            name = "GetLocaleInfo",
        )

    /**
     * Maps each proto entry one to one and keeps the order: limitedOffer becomes isLimitedOffer,
     * code becomes languageCode, and flagUrl is copied. An empty list gives an empty list.
     */
    private fun toLocaleDtoList(list: List<LocaleInfoProto.LocaleInfo>): List<LocaleInfoDto> {
        return list.map { line ->
            LocaleInfoDto(
                isLimitedOffer = line.limitedOffer,
                languageCode = line.code,
                flagUrl = line.flagUrl,
            )
        }
    }
}
